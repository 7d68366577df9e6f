package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger

/**
 * The backend stand-in's in-memory store: users and their tokens, words, today's quiz queue,
 * money bags, missions, shop goods and coupons. Seed data is small and made up.
 */
class Store {

    /** A word of the made-up word list. */
    class Word(
        val idx: Int,
        val word: String,
        val meaning: String,
        val pos: String,
        val pronunciation: String,
        val sentence: String,
        val sentenceKr: String,
        val categoryId: Int,
    )

    /** A money bag waiting to be opened; [typeValue] names it. */
    class Bag(var cash: Int, val cashType: String, val typeValue: String)

    /** A quiz handed out today, kept (same choices) until it is answered right or tried three times. */
    class QueuedQuiz(val queueIdx: Int, val userIdx: Int, val quizIdx: Int, val word: Word, val answer: Int, val cash: Int, val choices: List<String>) {
        val tried = mutableListOf<Int>()
    }

    class Goods(
        val code: String,
        val name: String,
        val brandCode: String,
        val brandName: String,
        val categoryId: Int,
        val price: Int,
    )

    class Coupon(val idx: Int, val goods: Goods, val trId: String, val pin: String, val bought: String)

    class Alarm(val idx: Int, val title: String, val content: String, val inserted: String, var read: String? = null)

    class User(
        val idx: Int,
        val route: String,
        val providerToken: String?,
        val uniqueId: String,
        var phone: String?,
        val friendCode: String,
        val referralCode: String?,
        var nickname: String,
        var cash: Int,
    ) {
        var categoryId = 1
        var insertDt: String? = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX"))
        var birthyear: String? = null
        var birthday: String? = null
        var gender: String? = null
        var lockscreenMode = "on"
        var lockscreenOff: String? = null
        var pushMode = "on"
        var pushToken: String? = null
        var pushTypes: List<String> = emptyList()
        var adid: String? = null
        var coupangLeft = 1
        var aliexpressLeft = 1
        var reviewChecked = false
        var usedCash = 0
        val bags = mutableListOf<Bag>()
        val saving = linkedMapOf("quiz" to 0, "friend" to 0, "welcome" to 0, "mission" to 0, "review" to 0, "event" to 0, "reward" to 0, "benefit" to 0)
        val bookmarks = linkedMapOf<Int, String>()
        val wrong = linkedMapOf<Int, Int>()
        val studied = linkedMapOf<Int, String>()
        var quizTry = 0
        var quizRight = 0
        val missionStatus = linkedMapOf<Int, String>()
        val coupons = mutableListOf<Coupon>()
        val alarms = mutableListOf<Alarm>()
        val horoscopeShares = mutableSetOf<String>()
        val answeredQuiz = mutableSetOf<Int>()
        /** Study days ("yyyy-MM-dd", in order) with the words studied or answered on each. */
        val studyDays = sortedMapOf<String, MutableSet<Int>>()
        /** How the user came (the sign-up's `sign_route`), and whether the roulette's prize was given. */
        var signRoute: String? = null
        var roulettePrized = false

        /** The status of mission [missionId]; one added after the user was made has none, and is in progress. */
        fun status(missionId: Int) = missionStatus[missionId] ?: "progress"
    }

    /** A mission of the seed list: typeId 1 read, 2 listen, 3 quiz. A user's mission without a status is in progress. */
    class Mission(val id: Int, val typeId: Int, val title: String, val value: Int, val rewardCash: Int)

    /** An account the backend expects before it signs up, as it came (the roulette event, a friend's invite link): its provider token, sign route and friend code. */
    class Expected(val providerToken: String, val signRoute: String, val friendCode: String?)

    private val ids = AtomicInteger(1)
    fun nextId(): Int = ids.getAndIncrement()

    val users = linkedMapOf<Int, User>()
    val tokens = linkedMapOf<String, Int>()
    val phoneCodes = linkedMapOf<String, String>()
    val quizQueue = linkedMapOf<Int, QueuedQuiz>()
    /** Ad views the app reported (POST /ads/v1/view): user index, ad type and placement. */
    val adViews = java.util.concurrent.CopyOnWriteArrayList<Triple<Int, String, String>>()
    /** Word notes: the recorded reading (TTS audio) of a word by its index; only a word with one gets a `tts` address. */
    val ttsAudio = java.util.concurrent.ConcurrentHashMap<Int, ByteArray>()
    /** Coupang Partners' key pairs (access key to secret key): the app's placeholder pair. */
    val coupangKeys = mapOf("YOUR_COUPANG_ACCESS_KEY" to "YOUR_COUPANG_SECRET_KEY")
    /** The onboarding roulette's prize (cash). */
    val roulettePrize = 100
    /** The fortune's cash: what the fortune page announces (`/v1/horoscopes/cash`) and its reward pays. */
    val horoscopeCash = 5

    /** The accounts expected before they sign up; their login answers 10113. A caller (a test) may add them. */
    val expected = mutableListOf<Expected>()

    /** The word list; a caller (a test) may add words. */
    val words = mutableListOf(
        Word(1, "apple", "사과", "noun", "ˈæp.əl", "I eat an apple every day.", "나는 매일 사과를 먹는다.", 1),
        Word(2, "borrow", "빌리다", "verb", "ˈbɑːr.oʊ", "Can I borrow your pen?", "펜 좀 빌려도 될까요?", 1),
        Word(3, "careful", "조심하는", "adjective", "ˈker.fəl", "Be careful on the stairs.", "계단에서 조심해.", 1),
        Word(4, "deliver", "배달하다", "verb", "dɪˈlɪv.ɚ", "They deliver the mail at noon.", "그들은 정오에 우편을 배달한다.", 1),
        Word(5, "early", "이른", "adjective", "ˈɝː.li", "She gets up early.", "그녀는 일찍 일어난다.", 1),
        Word(6, "revenue", "수익", "noun", "ˈrev.ə.nuː", "Revenue rose this year.", "올해 수익이 늘었다.", 2),
        Word(7, "postpone", "연기하다", "verb", "poʊstˈpoʊn", "We postponed the meeting.", "우리는 회의를 연기했다.", 2),
        Word(8, "invoice", "송장", "noun", "ˈɪn.vɔɪs", "Please send the invoice.", "송장을 보내 주세요.", 2),
    )

    /** Word categories: id to display name. */
    val categories = linkedMapOf(1 to "기초 영단어", 2 to "토익 영단어")

    /** The course the categories are listed under on the course page: its names and how its categories show ("image": picture cards). */
    class Course(val idx: Int, val name: String, val displayName: String, val displayType: String)

    val course = Course(1, "english", "영어", "image")

    /** The missions; a caller (a test) may add missions. */
    val missions = mutableListOf(
        // Titles in the app's form "card title,description" ($ stands for the mission's value).
        Mission(1, 1, "단어 읽기,오늘 단어 \$개 읽기", 5, 10),
        Mission(2, 2, "발음 듣기,발음 \$번 듣기", 3, 10),
        Mission(3, 3, "퀴즈 풀기,퀴즈 \$개 맞히기", 3, 20),
    )

    val shopCategories = linkedMapOf(1 to "카페", 2 to "편의점")

    val goods = mutableListOf(
        Goods("G0001", "아메리카노 T", "B01", "스탠드인커피", 1, 4500),
        Goods("G0002", "카페라떼 T", "B01", "스탠드인커피", 1, 5000),
        Goods("G0003", "바나나우유", "B02", "스탠드인마트", 2, 1700),
        Goods("G0004", "삼각김밥", "B02", "스탠드인마트", 2, 1200),
    )

    val postCardsReceived = AtomicInteger(0)

    init {
        // A registered user whose provider token logs in at once, with some cash to spend.
        val tester = newUser("kakao", "kakao-tester", phone = "01000000000", referral = null)
        tester.nickname = "tester"
        tester.cash = 10000
        // Not invite cash (the app's "welcome" is the invited user's): a grant, as the app's "event" cash is.
        tester.saving["event"] = 10000
    }

    fun newUser(route: String, providerToken: String?, phone: String?, referral: String?): User {
        val idx = nextId()
        val user = User(
            idx = idx,
            route = route,
            providerToken = providerToken,
            uniqueId = "unique-$idx",
            phone = phone,
            friendCode = "F%05d".format(idx),
            referralCode = referral,
            nickname = "user$idx",
            cash = 0,
        )
        missions.forEach { user.missionStatus[it.id] = "progress" }
        user.alarms += Alarm(nextId(), "환영합니다", "오늘의 단어를 시작해 보세요.", now())
        user.alarms += Alarm(nextId(), "퀴즈 알림", "새 퀴즈가 도착했어요.", now())
        users[idx] = user
        return user
    }

    fun issueToken(user: User): String {
        val token = "tok-${user.idx}-${nextId()}"
        tokens[token] = user.idx
        return token
    }

    fun userByProvider(providerToken: String): User? = users.values.firstOrNull { it.providerToken == providerToken }

    fun userByToken(token: String?): User? = token?.let { tokens[it] }?.let { users[it] }

    fun remove(user: User) {
        users.remove(user.idx)
        tokens.values.removeAll { it == user.idx }
    }

    /** Stores a bag for [user] to open later and returns it. */
    fun addBag(user: User, cash: Int, cashType: String): Bag {
        val bag = Bag(cash, cashType, "bag-${nextId()}")
        user.bags += bag
        return bag
    }

    /** Opens [count] coins of the first bag of [cashType] named [typeValue]; they go to the user's cash. */
    fun openBags(user: User, count: Int, cashType: String, typeValue: String): Bag? {
        val bag = user.bags.firstOrNull { it.typeValue == typeValue && it.cashType == cashType }
            ?: user.bags.firstOrNull { it.typeValue == typeValue }
            ?: return null
        // A bag holds `cash` coins; each open takes [count] of them, and the emptied bag goes.
        val opened = count.coerceIn(1, bag.cash.coerceAtLeast(1))
        bag.cash -= opened
        if (bag.cash <= 0) user.bags.remove(bag)
        user.cash += opened
        // Filed under the cash history page's kinds: a bag of one of them (welcome, event...) under its own; fortune's as a benefit.
        val key = when {
            bag.cashType in user.saving -> bag.cashType
            bag.cashType.startsWith("quiz") -> "quiz"
            bag.cashType.startsWith("review") -> "review"
            bag.cashType.startsWith("mission") -> "mission"
            bag.cashType == "coupang" || bag.cashType == "aliexpress" || bag.cashType.startsWith("horoscope") -> "benefit"
            else -> "reward"
        }
        user.saving[key] = (user.saving[key] ?: 0) + opened
        return bag
    }

    fun word(idx: Int): Word? = words.firstOrNull { it.idx == idx }

    fun completeMission(user: User, typeId: Int): Mission? {
        val mission = missions.firstOrNull { it.typeId == typeId } ?: return null
        if (user.status(mission.id) == "progress") user.missionStatus[mission.id] = "completed"
        return mission
    }

    /** Makes today a study day of [user], on which [wordIdx] was studied or answered. */
    fun studied(user: User, wordIdx: Int) {
        user.studyDays.getOrPut(today()) { mutableSetOf() } += wordIdx
    }

    /**
     * How many days in a row, up to and with [day], [user] studied on (0 when not on [day]); by
     * default the streak before today, to which the app's home adds today ("N+1일 연속").
     */
    fun streak(user: User, day: LocalDate = LocalDate.now().minusDays(1)): Int =
        generateSequence(day) { it.minusDays(1) }.takeWhile { it.toString() in user.studyDays }.count()

    /** The top percentage [user] is in among the store's users by words studied today (0.0 with none today). */
    fun topPercent(user: User): Double {
        val mine = user.studyDays[today()]?.size ?: return 0.0
        val ahead = users.values.count { (it.studyDays[today()]?.size ?: 0) > mine }
        return Math.round((ahead + 1) * 1000.0 / users.size) / 10.0
    }

    /** On how many study days, on average, each word [user] studied or answered came up (null before any). */
    fun studyAverage(user: User): Double? {
        val studied = user.studyDays.values.flatten()
        return if (studied.isEmpty()) null else Math.round(studied.size * 10.0 / studied.toSet().size) / 10.0
    }

    companion object {
        fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        fun today(): String = LocalDate.now().toString()
    }
}
