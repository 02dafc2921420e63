/*
 * Empty open class extending StdlibRoot; RangesBase extends it in turn.
 */
package app.stdlib

open class SequencesBase : StdlibRoot() {}
