package app.shader

/** A compiled shader of a ShaderProgram: its GL name and type (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER). */
class Shader(val shaderId: Int, val type: Int)
