/*
 * A request with no properties, passed as the body of getSettings.
 */
package com.syrano.data.model

class RequestUserid
