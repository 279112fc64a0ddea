// Compose foundation stand-in: MutableInteractionSource.
package s

interface j_2

class k_2 : j_2
