/*
 * Draws a reward-offer panel on a transparent surface. The panel is a 320dp black card with a star
 * gradient, a white title, an accent line formatted with adRewardAmount and a coin card image,
 * above a dark footer holding a reward card and a skip button. A close button sits at the outer
 * box's top end. Close and skip each build a DialogActionLambda from the same context and
 * onAction, told apart by codes 1 and 2. The reward card's tap goes through ContextCallbackLambda
 * with code 11 and onRewardClick, and the composable keeps no state of its own.
 */
package app.adbanner

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.FilledTextButton
import callbacks.ContextCallbackLambda
import components.CloseButton
import dialogs.DialogActionLambda
import theme.accentColor
import theme.appTypography
import com.melsanix.voca.R

/**
 * onAction is never called directly here; it is only handed to the close and skip wrappers.
 */
@Composable
fun HoroscopeFinishSurface(
	context: Context,
	onAction: (Any) -> Unit,
	adRewardAmount: Int,
	onRewardClick: () -> Unit
) {
	// The surface is transparent, so only the rounded panel shows and whatever lies behind stays
	// visible around it.
	val backgroundColor: Color = Color.Transparent

	Surface(
		color = backgroundColor
	) {
		Box(
			contentAlignment = Alignment.TopStart,
			modifier = Modifier,
		) {

			// Box children paint in order, so the panel drawn after this button lies over it
			// wherever the two overlap. The panel's 130dp top-end corner radius clips away much of
			// its top-right area.
			CloseButton(
				modifier = Modifier.align(Alignment.TopEnd),
				onClick = DialogActionLambda(context, onAction, 1)
			)
			// =====================================================================
			// 메인 판넬 (다이얼로그 형태)
			// =====================================================================
			Box(
				contentAlignment = Alignment.TopStart,
				modifier = Modifier
					.width(320.dp)
					.clip(RoundedCornerShape(20.dp, 130.dp, 20.dp, 20.dp))
					.background(Color.Black)
			) {
				// 배경 그라디언트
				Image(
					painter = painterResource(id = R.drawable.fortune_star_gradient),
					contentDescription = null,
					modifier = Modifier
						.fillMaxWidth()
						.align(Alignment.Center)
				)
				// This column has no modifier, so it wraps its content. The gradient image drawn
				// before it stays behind it and spans the panel's width.
				Column(
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start

				) {
					// ========================================================
					// 타이틀 및 동전 카드 영역
					// ========================================================
					Box(
						modifier = Modifier
							.fillMaxWidth()
							.padding(top = 24.dp), // 타이틀과 전체와의 간격
					) {
						Column(
							modifier = Modifier
								.fillMaxWidth()
								.padding(horizontal = 20.dp),
							verticalArrangement = Arrangement.Top,
							horizontalAlignment = Alignment.Start

						) {
							// 타이틀

							Text(
								text = stringResource(R.string.horoscope_finish_dialog_title1),
								style = appTypography.dialogTitle,
								color = Color.White,
							)
							// The second title is a format string, and adRewardAmount fills its
							// placeholder, so an amount of 30 shows that number inside the
							// sentence.
							Text(
								text = stringResource(
									R.string.horoscope_finish_dialog_title2,
									adRewardAmount
								),
								style = appTypography.dialogMessage,
								color = accentColor,
							)


							// 동전카드 이미지
							Image(
								painter = painterResource(id = R.drawable.fortune_card_coin),
								contentDescription = null,
								modifier = Modifier
									.padding(
										top = 20.dp,
										bottom = 24.dp
									) // 타이틀과 버튼과의 간격
									.size(160.dp)
									.align(Alignment.CenterHorizontally)
							)

						}

					}


					// ========================================================
					// 보상 받기, Skip 버튼 영역
					// ========================================================
					Column(
						modifier = Modifier
							.fillMaxWidth()
							.background(Color(0xFF1A1A1A))
							.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp), // 판넬과의 간격,
						verticalArrangement = Arrangement.Center,
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						// The tap wrapper pairs code 11 with the context and onRewardClick, so
						// this path bypasses onAction.
						CashRewardCard(
							Modifier,
							5,
							onClick = ContextCallbackLambda(11, context, onRewardClick)
						)
						Spacer(
							modifier = Modifier
								.height(10.dp)
						)

						// Background is Color.White at 4% alpha, a faint tint over the dark button
						// area.
						FilledTextButton(
							modifier = Modifier,
							colorForeground = Color.White.copy(alpha = 0.04f),
							width = 50.dp,
							text = stringResource(R.string.horoscope_finish_dialog_skip_text),
							textColor = Color.White,
							textStyle = appTypography.buttonLabel,
							onClick = DialogActionLambda(context, onAction, 2),
						)

					} // end of Column

				} // end of Column

			} // end of 판넬

		}

	}

}
