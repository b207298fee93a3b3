package com.cyriro.mygoodfeel.model

/**
 * Both flags are plain Strings rather than Booleans, so callers must compare their text values.
 */
data class DiaryEasyInputResult(
        var SuccessYN : String,
        var DateChk : String
) : BaseModel()
