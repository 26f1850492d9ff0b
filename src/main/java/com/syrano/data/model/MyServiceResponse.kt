package com.syrano.data.model

class MyServiceResponse
