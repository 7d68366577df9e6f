/*
 * Contract with one method that maps a float to another float, given a Compose Density.
 */
package app.bubble;

import androidx.compose.ui.unit.Density;

public interface DensityConverter {
    float convert(float value, Density density);
}
