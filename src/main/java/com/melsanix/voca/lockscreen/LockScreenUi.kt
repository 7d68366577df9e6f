/*
 * Builds a full-screen word card for sharing, along with a row of share buttons for it. wordCard
 * reads an optional StudyWordItem from a MutableState. It lays out a logo, today's date, a divider
 * line, the sentence, its translation and an optional source. The sentence and translation go
 * through autoSizeText, which shrinks the font one sp per layout pass until the text fits its
 * height cap and hides it until then. The background is a random entry of colorPalette, picked
 * once per card instance. shareButtons adds one shareButton per target available on the device and
 * passes each tap to the caller's callback; the actual sharing and saving happen in those
 * callbacks.
 */
package com.melsanix.voca.lockscreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.R
import app.theme.AppFonts.typography
import app.kakao.share.ShareClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * The literals are too large for Int, so the list holds Longs, and wordCard passes one to
 * Compose's Color(Long) as the card background. Only the list's size matters to the shown code,
 * since it bounds the random index. Entries can be added or removed without any other change.
 */
val colorPalette = listOf(
    4288861993,
    4288003983,
    4289834641,
    4290017656,
    4292983753,
    4291327193,
    4294899401,
    4292140999,
    4288069815,
    4284526591,
    4281005567,
    4280861439,
    4290968823,
    4291427327,
    4283151357,
    4294103204,
    4294440959,
    4293429363,
    4292914333,
    4291156077,
    4293191363,
    4294962824,
    4278242457,
    4294221388,
    4294307486,
    4289162592,
    4292923585,
    4294441465,
    4278232694,
    4285897387,
    4294636193,
    4291155434,
    4292403689,
    4289971671,
    4285764279,
    4290031082,
    4294962533,
    4284088224,
    4293574056,
    4291542971,
    4288143356,
    4286941923,
    4293763776,
    4290747082,
    4291291379,
    4287277689,
    4290229954,
    4291941854,
    4293775041,
    4293581524,
    4294935784,
    4294945255,
    4291412383,
    4293785554,
    4293785525,
    4293710916,
    4294561778,
    4292534514,
    4284660673,
    4293853147,
    4290303203,
    4285316845,
    4285445329,
    4284803566,
    4288137451,
    4290373375,
    4294945187,
    4294473077,
    4284257791,
    4294622250,
    4290614205,
    4294110699,
    4287083386,
    4288471933,
    4288398653,
    4294829900,
    4284203243,
    4289780465,
    4287467975,
    4294892695,
    4290098818,
    4286355589,
    4287100411,
    4291740609,
    4294900987,
    4293971616,
    4294158098,
    4287684847,
    4278236376,
    4291490040,
    4285914589,
    4290769108,
    4290306760,
    4289448135,
    4289050047,
    4289765818,
    4293591002,
    4291282854,
    4294241773,
    4294105070,
    4292066496,
    4289029771,
    4288786603,
    4291025603,
    4292209876,
    4290883736,
    4293513972,
    4288387987,
    4284723405,
    4289102591,
    4283992063,
    4283810303,
    4294438994,
    4294082851,
    4292582727,
    4294932559,
    4294959516,
    4293787609,
    4292917975,
    4284600469,
    4282957700,
    4293518260,
    4289379724,
    4294155117,
    4287861142,
    4292067794,
    4294959870,
    4290549478,
    4292392162,
    4289623455,
    4289575315,
    4291875727,
    4294363779,
    4287929706,
    4288458679,
    4294205494,
    4290229153,
    4291938968,
    4293771141,
    4294439021,
    4294947136,
    4293235968,
    4293253850,
    4294832341,
    4291221715,
    4284131989,
    4290486022,
    4287015027,
    4288800903,
    4286624146,
    4293645515,
    4292517779,
    4290135647,
    4293061528,
    4287865746,
    4289576855,
    4290435490,
    4288529589,
    4284144639,
    4294958410,
    4294873088,
    4286171550,
    4288142159,
    4286250454,
    4288799821,
    4286054292,
    4292663031,
    4289114593,
    4291481558,
    4292273635,
    4290891738,
    4284086504,
    4280329459,
    4292007389,
    4290296527,
    4288256710,
    4286152817,
    4294705137,
    4283621093,
    4287814885,
    4293846505,
    4288795342,
    4286106322,
    4284655788,
    4291163360,
    4290964154,
    4289184928,
    4292979325,
    4290171028,
    4294462119,
    4294631903,
    4293182381,
    4287534322,
    4288651519,
    4290489855,
    4292523772,
    4278439588,
    4293575733,
    4294632419,
    4294431932,
    4291798452,
    4291398585,
    4286868362,
    4294423213,
    4291737523,
    4288330919,
    4290230199,
    4286103776,
    4282686929,
    4292345324,
    4289330135,
    4289914075,
    4289775310,
    4278553666,
    4279688037,
    4294955583,
    4279151977,
    4282109612,
    4291077789,
    4288194694,
    4293774257,
    4288071088,
    4289589714,
    4294306274,
    4293113252,
    4292103516,
    4292574246,
    4292368170,
    4294423864,
    4293390591,
    4293127167,
    4293716207,
    4290207081,
    4293578178,
    4294308333,
    4292530876,
    4289304965,
    4291018487,
    4287254527,
    4293258484,
    4293918714,
    4293587150,
    4290494052,
    4290823617,
    4291941958,
    4293784303,
    4283942117,
    4294152759,
    4289510842,
    4291681757,
    4289042869,
    4287272357,
    4290365102,
    4294768632,
    4283334808,
    4287677159,
    4289001928,
    4289200118,
    4288010691,
    4278828170,
    4293524195,
    4292798677,
    4292200380,
    4289499814,
    4284606689,
    4293587683,
    4294109283,
    4294102368,
    4290641917,
    4288675829,
    4286382020,
    4285185703,
    4289187261,
    4290503107,
    4289527001,
    4284340673,
    4289758412,
    4292264905,
    4278632161,
    4286617672,
    4289776263,
    4290109101,
    4292991677,
    4294952171,
    4294960378,
    4294041308,
    4289447832,
    4293449713,
    4292066508,
    4288767909,
    4285463029,
    4284736198,
    4284136633,
    4291684272,
    4288921512,
    4285695648,
    4294956234,
    4293907907,
    4289380527,
    4283015288,
    4288464289,
    4292665822,
    4289575395,
    4289519079,
    4288337354,
    4288903625,
    4290200760,
    4293261792,
    4288935861,
    4282436002,
    4281310357,
    4294943744,
    4278231037,
    4293588735,
    4294962380,
    4291352239,
    4282244247,
    4294920540,
    4286353627,
    4293246701,
    4287992793,
    4290422704,
    4289899455,
    4289836488,
    4290762210,
    4291292144,
    4285556687,
    4290232558,
    4291556306,
    4288336340,
    4286631639,
    4291615708,
    4294937666,
    4294963829,
    4294375403,
    4294966321,
    4294915426,
    4290554798,
    4294937697,
    4294615669,
    4291717765,
    4288172663,
    4283685115,
    4284924927,
    4292665833,
    4292128697,
    4294422264,
    4289956075,
    4286616561,
    4285718007,
    4294243565,
    4290037220,
    4287869351,
    4288266914,
    4292607672,
    4293787563,
    4291362750,
    4290418067,
    4288841955,
    4290500077,
    4291755519,
    4291624907,
    4288271817,
    4284203198,
    4292669137,
    4289380522,
    4286881916,
    4291023696,
    4293325130,
    4294633707,
    4294363850,
    4293182150,
    4291665868,
    4290043007,
    4294901669,
    4294942892,
    4294966680,
    4284074405,
    4292523716,
    4290372550,
    4286632859,
    4290493942,
    4288189402,
    4288920493,
    4292587964,
    4287224575,
    4287600083,
    4292068579,
    4289189019,
    4287802502,
    4287430552,
    4289386786,
    4292136387,
    4288848786,
    4288321932,
    4292202701,
    4294505699,
    4288729819,
    4286418116,
    4291072209,
    4294891366,
    4292386154,
    4294770540,
    4292345771,
    4288064968,
    4294304456,
    4292379507,
    4294966205,
    4286558313,
    4293306984,
    4284841684,
    4292258202,
    4292266945
)

/**
 * Draws text at the largest size in fontSizeRange that fits the height it is given. Each layout
 * that overflows in height lowers textSize by 1 sp, which recomposes Text and leads to another
 * layout and onTextLayout call. The loop ends when a layout fits or the minimum is reached.
 * Example with range 12 to 20 sp: 20 overflows, 19 overflows, 18 fits, so drawing starts at 18.
 * Only height overflow shrinks the font; width only affects wrapping, so with softWrap false a
 * too-wide line is never shrunk.
 */
@Composable
fun autoSizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = androidx.compose.material.LocalTextStyle.current
) {
    // Sizing starts at the largest allowed size and only moves down. This state and readyToDraw
    // are keyed on the text, so a new text starts sizing again from the maximum.
    var textSize by remember(text) { mutableStateOf(fontSizeRange.max.value) }
    // This flips to true once per text. After that, later layouts skip the shrink branch
    // and the text keeps its current size.
    var readyToDraw by remember(text) { mutableStateOf(false)}

    Text(
        text = text,
        // Hidden until the font size has settled
        modifier = modifier.drawWithContent {
            // Skipping drawContent keeps the text invisible during the shrinking passes while it
            // still takes layout space, so oversized frames never flash on screen.
            if (readyToDraw) {
                drawContent()
            }
        },
        color = color,
        fontSize = textSize.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        // Shrinks the font while the text overflows, down to the range's minimum
        onTextLayout = { result ->
            if (result.didOverflowHeight && !readyToDraw) {
                // The step is a fixed 1 sp on the float value, so a wide range with long text can
                // take many layout passes before it settles.
                val nextSize = textSize - 1f
                // Clamps rather than going below the minimum: with min 1 and textSize 1.5,
                // nextSize 0.5 becomes 1. At the minimum the text is drawn even if it still
                // overflows, leaving the rest to the overflow setting, such as Ellipsis.
                if (nextSize <= fontSizeRange.min.value) {
                    textSize = fontSizeRange.min.value
                    readyToDraw = true
                } else {
                    textSize = nextSize
                }
            } else {
                // A layout that fits lands here, and so does any layout after readyToDraw is
                // already true. The size therefore stays fixed for this text even if the available
                // height later changes.
                readyToDraw = true
            }
        },
        style = style
    )
}

/**
 * Stacks an icon over a small white caption. The clickable modifier is on the whole Column, so a
 * tap on either the icon or the label calls onClick. The icon's contentDescription is null, so the
 * caption is its only text.
 */
@Composable
fun shareButton(
    @DrawableRes iconResource: Int,
    @StringRes textResource: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.clickable {
            onClick()
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = iconResource),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 10.dp)
        )
        Text(
            text = stringResource(id = textResource),
            color = Color.White,
            fontSize = 12.sp,
            style = typography.caption1Medium
        )

    }
}

/**
 * Shows one to three buttons: download always, and the other two only when their target is present
 * on the device. Both checks run during composition, so the row reflects what was installed when
 * it was last composed.
 */
@Composable
fun shareButtons(
    onKaKaoShare: () -> Unit,
    onDownload: () -> Unit,
    onInstagram: () -> Unit,
) {
    // The same context serves both availability checks below.
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // When the share client reports that sharing is unavailable for this context, the button
        // is left out entirely rather than shown disabled.
        if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
            shareButton(
                iconResource = R.drawable.kakao_talk_outline,
                textResource = R.string.share_kakao_talk,
                onClick = { onKaKaoShare() }
            )
        }
        // Download has no availability check, so the row never ends up empty.
        shareButton(
            iconResource = R.drawable.arrow_down_circle_outline,
            textResource = R.string.image_download,
            onClick = { onDownload() }
        )
        // A non-null launch intent for the Instagram package is taken as the sign that the app is
        // there; only then is its button added.
        if (context.packageManager.getLaunchIntentForPackage("com.instagram.android") != null) {
            shareButton(
                iconResource = R.drawable.logo_instagram_outline,
                textResource = R.string.share_instagram,
                onClick = { onInstagram() }
            )
        }
    }
}

/**
 * Reads state.value during composition, so putting a new StudyWordItem into the state recomposes
 * the card with the new sentence, translation and source. Passing null, or a state that holds
 * null, shows the fixed sentence and translation literals and leaves out the source line.
 */
@Composable
fun wordCard(state: MutableState<StudyWordItem?>? = null) {
    // nextInt(colorPalette.size) returns 0 to size - 1, so the index is always in range. The
    // colour is chosen once and remembered across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(remember { Color(colorPalette[Random().nextInt(colorPalette.size)]) })
    ) {
        // The Column stacks its children from the top of the Box. The source Text further down is
        // a later Box child aligned to the bottom, so it is drawn over the Column if the two meet.
        Column {
            Spacer(modifier = Modifier.height(48.dp))
            Image(
                painter = painterResource(id = R.drawable.word_share_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .height(19.dp)
            )
            Spacer(modifier = Modifier.height(26.dp))
            // The Korean suffixes are literal and E is formatted in Korean, so this gives
            // something like "03월 05일 월요일" on any device. MM and dd are zero-padded, and the
            // time is read again on each composition.
            Text(
                text = "${SimpleDateFormat("MM월 dd일 E요일", Locale.KOREAN).format(Date().time)}",
                modifier = Modifier.padding(start = 28.dp),
                color = Color.White,
                fontSize = 10.sp,
                style = typography.caption1Regular,
            )
            // A 0.5 dp tall Spacer with a white background serves as a divider. Padding comes
            // before background in the chain, so the line is inset 28 dp on each side and sits 8
            // dp below the date.
            Spacer(
                modifier = Modifier
                    .padding(start = 28.dp, top = 8.dp, end = 28.dp)
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(Color.White)
            )
            // The sentence starts at 20 sp in the mermaid font. heightIn comes after padding, so
            // the 160 dp cap is the content height that autoSizeText tests for overflow, with the
            // padding outside it. Because autoSizeText keys its state on the text, a new sentence
            // starts again from 20 sp. The same fallback applies when only sentence is null.
            autoSizeText(
                text = state?.value?.sentence
                    ?: "So now take seven bulls and seven rams and go to my servant Job and sacrifice a burnt offering for yourselves. My servant Job will pray for you, and I will accept his prayer and not deal with you according to your folly. You have not spoken of me what is right, as my servant Job has.\"\n",
                fontSizeRange = FontSizeRange(1.sp, 20.sp),
                modifier = Modifier
                    .padding(start = 28.dp, top = 16.dp, end = 28.dp, bottom = 28.dp)
                    .heightIn(max = 160.dp),
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.mermaid)),
                overflow = TextOverflow.Ellipsis
            )

            // The translation is capped at 12 sp and 70 dp of height. It uses body2Regular with no
            // font family override, so its font comes from that style.
            autoSizeText(
                text = state?.value?.translation
                    ?: "그런즉 너희는 수소 일곱과 숫양 일곱을 가지고 내 종 욥에게 가서 너희를 위하여 번제를 드리라 내 종 욥이 너희를 위하여 기도할 것인즉 내가 그를 기쁘게 받으리니 너희가 우매한 만큼 너희에게 갚지 아니하리라 이는 너희가 나를 가리켜 말한 것이 내 종 욥의 말 같이 옳지 못함이라",
                fontSizeRange = FontSizeRange(1.sp, 12.sp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, end = 28.dp)
                    .heightIn(max = 70.dp),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                style = typography.body2Regular
            )
        }
        (state?.value?.source)?.let {
            // Built only when source is non-null. The text gets a leading hyphen, so a source of
            // "X" shows as "-X", and it sits 40 dp above the card's bottom edge.
            Text(
                text = "-$it",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(start = 28.dp, end = 28.dp, bottom = 40.dp),
                color = Color.White,
                fontSize = 12.sp,
                style = typography.caption1Medium
            )
        }
    }
}
