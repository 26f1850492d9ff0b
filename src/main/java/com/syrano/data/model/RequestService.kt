package com.syrano.data.model

class RequestService
