/*
 * Lets DiffUtil match variable rows by name and treat a row as unchanged while its value string
 * stays equal.
 */
package app.inspector

import androidx.recyclerview.widget.DiffUtil

class VariableDiffCallback : DiffUtil.ItemCallback<VariableModel>() {

    override fun areItemsTheSame(oldItem: VariableModel, newItem: VariableModel): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: VariableModel, newItem: VariableModel): Boolean {
        return oldItem.value == newItem.value
    }
}
