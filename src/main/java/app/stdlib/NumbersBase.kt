/*
 * Empty open link in the chain between RangesBase and BitwiseOps.
 */
package app.stdlib

open class NumbersBase : RangesBase() {}
