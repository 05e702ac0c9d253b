package app.inspector

// Data model
data class VariableModel(
    val name: String,
    val path: String,
    val type: String,
    val value: String
)
