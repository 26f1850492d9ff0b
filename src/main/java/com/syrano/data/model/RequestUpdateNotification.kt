package com.syrano.data.model

class RequestUpdateNotification
