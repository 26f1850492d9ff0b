package com.syrano.ui.service

// The repository lock is a plain Java Object; Kotlin reaches its notifyAll through this.
fun Any.notifyAll() = (this as java.lang.Object).notifyAll()
