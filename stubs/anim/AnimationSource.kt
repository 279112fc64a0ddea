// Compose animation stand-in, compile-only: the source an enter transition is built from.
package anim

class AnimationSource
