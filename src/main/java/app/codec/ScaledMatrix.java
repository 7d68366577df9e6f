/*
 * Holds one ButtonHelper per index up to width, each built with room for (height + 4) * 17 + 1
 * cells, and expands their rows into an enlarged byte grid. currentIndex starts at -1, so
 * getCurrentLayer throws until a caller sets it to a valid index.
 */
package app.codec;

import grid.ButtonHelper;

public final class ScaledMatrix {
    public final ButtonHelper[] layers;
    public final int heightScale;
    public final int width;
    public int currentIndex;

    public ScaledMatrix(int width, int height) {
        this.layers = new ButtonHelper[width];
        int size = this.layers.length;
        for (int i = 0; i < size; i++) {
            this.layers[i] = new ButtonHelper((height + 4) * 17 + 1);
        }
        // For example, height 10 gives 170. Only the size of the outer array's rows uses this;
        // each row is then replaced by a scaledRow of length row.length * widthIndex.
        this.heightScale = height * 17;
        this.width = width;
        this.currentIndex = -1;
    }

    public final ButtonHelper getCurrentLayer() {
        return this.layers[this.currentIndex];
    }

    // Rows are written bottom-up; every cell is repeated widthIndex times.
    public final byte[][] expand(int widthIndex, int heightIndex) {
        // With width 3 and heightIndex 2 the grid has 6 rows; rows i = 0 to 5 copy layers i / 2 =
        // 0,0,1,1,2,2 and are stored at indices 5 down to 0, so layer 0 ends at the bottom.
        byte[][] matrix = new byte[this.width * heightIndex][this.heightScale * widthIndex];
        int widthScale = this.width * heightIndex;
        for (int i = 0; i < widthScale; i++) {
            int invertedIndex = widthScale - i - 1;
            byte[] row = this.layers[i / heightIndex].row;
            int rowLength = row.length * widthIndex;
            byte[] scaledRow = new byte[rowLength];
            // With widthIndex 3, source cell 1 fills positions 3, 4 and 5 of the scaled row.
            for (int j = 0; j < rowLength; j++) {
                int sourceIndex = j / widthIndex;
                scaledRow[j] = row[sourceIndex];
            }
            matrix[invertedIndex] = scaledRow;
        }
        return matrix;
    }
}
