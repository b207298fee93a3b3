package com.cyriro.mygoodfeel.ui.activity

import android.widget.Button
import androidx.navigation.NavController
import com.cyriro.mygoodfeel.databinding.ActivityDiaryBinding
import com.cyriro.mygoodfeel.model.DailyCycleDiary
import com.cyriro.mygoodfeel.module.RetrofitBuilder

/*
 * Builders of the listeners and request callbacks that DiaryActivity hands to its views and
 * requests. Each returns the class that does the work.
 */

internal fun DiaryActivity.onBackPressedCommonAction(popupCloseAction: () -> Unit) =
    PopupCloseAction(popupCloseAction)

internal fun DiaryActivity.initUIDayClickListener(activity: DiaryActivity, navController: NavController) =
    DiaryInitDateHandler(activity, navController)

internal fun DiaryActivity.initUIYearMonthClickListener(
    button: Button,
    activity: DiaryActivity,
    navController: NavController
) = DiaryInitNavButtonClickListener(button, activity, navController)

internal fun DiaryActivity.initUIInputDoneListener(activity: DiaryActivity, navController: NavController) =
    DiaryInitTodayClickListener(activity, navController)

internal fun DiaryActivity.loadUIMensesClickListener(activity: DiaryActivity, diary: DailyCycleDiary) =
    DiaryMensesClickListener(activity, diary)

internal fun DiaryActivity.loadUIPillClickListener(
    binding: ActivityDiaryBinding,
    dailyData: DailyCycleDiary.CycleDailyDataObj,
    activity: DiaryActivity,
    diary: DailyCycleDiary
) = PillButtonClickListener(binding, dailyData, activity, diary)

internal fun DiaryActivity.loadUIWeightClickListener(
    navController: NavController,
    activity: DiaryActivity,
    diary: DailyCycleDiary
) = WeightPickerClickListener(navController, activity, diary)

internal fun DiaryActivity.loadUISymptomAddClickListener(activity: DiaryActivity, diary: DailyCycleDiary) =
    SymptomPickerClickListener(activity, diary)

internal fun DiaryActivity.getCycleDailyDataSuccessAction(builder: RetrofitBuilder, activity: DiaryActivity) =
    CycleDailyDataHandler(builder, activity)

internal fun DiaryActivity.setCycleDailyDataSuccessAction(
    binding: ActivityDiaryBinding,
    activity: DiaryActivity,
    onAfterSuccessListener: (() -> Unit)?
) = CycleDailyDataSuccessAction(binding, activity, onAfterSuccessListener)

internal fun DiaryActivity.setCycleDailyDataErrorAction(
    binding: ActivityDiaryBinding,
    activity: DiaryActivity,
    onAfterSuccessListener: (() -> Unit)?
) = CycleDailyErrorAction(binding, activity, onAfterSuccessListener)

internal fun DiaryActivity.setCycleDailyDataFailureAction(
    binding: ActivityDiaryBinding,
    activity: DiaryActivity,
    onAfterSuccessListener: (() -> Unit)?
) = RequestFailAction(binding, activity, onAfterSuccessListener)

internal fun DiaryActivity.getUserConfigSuccessAction(builder: RetrofitBuilder, activity: DiaryActivity) =
    UserConfigHandler(builder, activity)

internal fun DiaryActivity.checkContentEditedFirstButtonAction(
    commonActionListener: () -> Unit,
    saveListener: () -> Unit
) = CheckContentEditedCommonAction(commonActionListener, saveListener)

internal fun DiaryActivity.checkContentEditedSecondButtonAction(
    commonActionListener: () -> Unit,
    saveListener: () -> Unit
) = CheckContentEditedSaveAction(commonActionListener, saveListener)
