package app.home.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melsanix.data.Alarm
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.home.HomeViewModel
import app.login.ui.TopBarWithBack
import kotlinx.coroutines.launch
import app.prefs.UserRepository
import app.prefs.UserInfoDataStoreProvider
import app.theme.ColorPalette
import app.theme.AppFonts
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun NotificationScreen(navController: NavController) {
    val context = LocalContext.current
    val homeViewModel: HomeViewModel = hiltViewModel<HomeViewModel>()
    val alarmStateByDate by homeViewModel.alarmList.collectAsStateWithLifecycle()
    // The initial value is null, so nothing loads and "read all" does nothing until the stored
    // token has been read.
    val id7 =
        UserRepository(UserInfoDataStoreProvider.getUserInfoDataStore(context)).accessTokenFlow.collectAsStateWithLifecycle(
            null
        )
    // Keyed on the collected value, so alarms reload whenever it changes. The effect is skipped
    // while it is still null.
    LaunchedEffect(id7.value) {
        id7.value?.let {
            homeViewModel.loadAlarms(it)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        TopBarWithBack(
            title = "알림",
            onBack = { navController.popBackStack() },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "안 읽은 알림 ", color = Color.Black, style = AppFonts.typography.titleBold)
            // Shows 0 while the alarm state has not arrived yet.
            val magicCount =  alarmStateByDate?.unread_message_cnt ?: 0

            Text(
                text = magicCount.toString(),
                modifier = Modifier.weight(1f),
                style = AppFonts.typography.body1Bold,
                color = ColorPalette.Tone10,
            )
            Row(
                modifier = Modifier.clickable {
                    id7.value?.let { homeViewModel.readAllAlarms(it) }
                },
            ) {
                Icon(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                        .size(18.dp),
                    painter = painterResource(id = R.drawable.item_check_line),
                    contentDescription = null,
                    tint = Color.Black,
                )
                Text(text = "모두 읽음 ", color = Color.Black, style = AppFonts.typography.buttonTitleBold)
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(20.dp, 16.dp, 20.dp, 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Renders an empty list until the alarm state is available.
            items(alarmStateByDate?.alarm_list ?: emptyList()) { alarm ->
                AlarmItem(
                    alarm = alarm,
                    homeViewModel = homeViewModel,
                    navController = navController
                )
            }
        }
    }
}

@Composable
fun AlarmItem(alarm: Alarm, homeViewModel: HomeViewModel, navController: NavController) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Parses createdAt in the first pattern and shows only its date part with dots. Both
    // formatters are rebuilt on every recomposition.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)
    val dateFormat2 = SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN)
    val id7 =
        UserRepository(UserInfoDataStoreProvider.getUserInfoDataStore(context)).accessTokenFlow.collectAsStateWithLifecycle(
            null
        )
 // When this is true, every item shows as read, whatever its own flag says.
 val itemState = homeViewModel.isAllRead.collectAsStateWithLifecycle()
 // Starts as unread, then is set once when the item enters composition. A null isRead counts as
 // unread.
 var state by remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        state = alarm.read_dt == null
    }
    // An unread alarm stays highlighted until everything has been marked as read
    val strokeColor = if (state && !itemState.value) ColorPalette.Tone09.copy(alpha = 0.08f) else ColorPalette.Tone07
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(strokeColor)
            .clickable {
                // Clears the highlight at once, before readAlarm runs. It clears even when the
                // push state is still null and no read is sent.
                state = false
                coroutineScope.launch {
                    id7.value?.let { homeViewModel.readAlarm(it, alarm) }
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .clip(CircleShape)
                .size(32.dp)
                .background(if (state && !itemState.value) ColorPalette.Tone09 else ColorPalette.Tone06),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.item_notifications),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (state && !itemState.value) Color.White else ColorPalette.Tone10
            )
        }
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // A null title shows as an empty line, which keeps the row height.
            Text(
                text = alarm.title ?: "",
                modifier = Modifier.padding(0.dp, 20.dp, 20.dp, 6.dp),
                style = AppFonts.typography.titleBold,
                color = Color.Black
            )
            // With no createdAt the date line is omitted. A string that does not match the first
            // pattern makes parse throw.
            alarm.insert_dt?.let { dateString ->
                Text(
                    text = dateFormat2.format(dateFormat.parse(dateString)!!),
                    modifier = Modifier.padding(0.dp, 0.dp, 20.dp, 20.dp),
                    style = AppFonts.typography.caption1Regular,
                    color = Color.Black.copy(alpha = 0.7f)
                )
            }
        }
    }
}
