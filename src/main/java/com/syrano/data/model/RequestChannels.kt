/*
 * A request type with no properties, so every instance carries no data.
 */
package com.syrano.data.model

class RequestChannels
