package com.syrano.data.model

class MyOrderResponse
