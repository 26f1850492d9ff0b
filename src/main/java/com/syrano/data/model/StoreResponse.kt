package com.syrano.data.model

class StoreResponse
