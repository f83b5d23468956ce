/*
 * Holds a GL program id, whether it linked, its shaders, and a valid flag that starts false.
 */
package app.shader

open class ShaderProgram(val programId: Int, val linked: Boolean, vararg val shaders: Shader) {
    var valid = false
}
