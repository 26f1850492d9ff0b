package com.syrano.data.model

class OrderResponse
