package com.solletix.core.library.forms

/** Why a form value is invalid; the companion is the plain "invalid" error. */
open class ValidationError {
    companion object : ValidationError()
}
