package com.solletix.core.library.theming.hcss

import com.solletix.core.library.theming.Rule
import com.solletix.core.library.util.Tuple

/**
 * A Rule with an optional [location].
 *
 * A location is a tuple of filename and line number, if null, the location is unknown.
 */
data class LocatedRule(val rule:Rule, val location:Tuple<String, Int>?)
