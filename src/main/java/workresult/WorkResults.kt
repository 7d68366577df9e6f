package workresult

import androidx.work.Data

/** Output data of a failed point-request worker, carrying its failure code (1 bad input, 2 request failed). */
fun failureData(code: Int): Data = Data.Builder().putInt("code", code).build()
