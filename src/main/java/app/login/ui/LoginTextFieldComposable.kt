/*
 * A private composable that forwards its parameters to OriTextFieldPlain and supplies an empty
 * onEditChange, so edit-state changes are ignored, while maxLength and the supporting text pass
 * straight through.
 */
package app.login.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun LoginTextFieldComposable(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    enabled: Boolean,
    supportingText: String,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
) {
    OriTextFieldPlain(
        value = value,
        placeholder = placeholder,
        onValueChange = onValueChange,
        onEditChange = {},
        maxLength = maxLength,
        enabled = enabled,
        supportingText = supportingText,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
    )
}
