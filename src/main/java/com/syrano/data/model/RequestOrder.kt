package com.syrano.data.model

class RequestOrder
