/*
 * Empty open class extending SequencesBase; NumbersBase builds on it.
 */
package app.stdlib

open class RangesBase : SequencesBase() {}
