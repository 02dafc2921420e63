/*
 * Empty open root of the chain SequencesBase, RangesBase, NumbersBase, BitwiseOps.
 */
package app.stdlib

open class StdlibRoot {}
