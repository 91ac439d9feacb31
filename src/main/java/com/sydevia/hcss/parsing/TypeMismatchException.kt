package com.sydevia.hcss.parsing

/** An expression that does not have the shape of the [expected] value type. */
class TypeMismatchException(val expected: ValueType, val expression: ASTNode.Expression) :
    Exception("Expected ${expected::class.simpleName}, found ${expression::class.simpleName}")
