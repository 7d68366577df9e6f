/*
 * Serves a fake backend from one in-memory Store, with routes registered in init as method and
 * path patterns whose {name} parts become capture groups. handle tries routes in registration
 * order, so /auth/sign/non-member must stay ahead of /auth/sign/{route}, which would also match
 * it. The first full match gets its decoded groups as Call.params, and its handler runs while
 * holding the store's lock. The result is wrapped in the envelope unless the route is raw. A
 * missing route gives 40400, an ApiError its own code, and any other exception 50000. Requests
 * under /auth/login/apple and /tts/ go to their own longer-prefix contexts instead of this table.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stands in for the app's backend (all of its `.example` hosts on one loopback port): answers
 * every endpoint the app calls from an in-memory [Store], in the app's envelope
 * `{data, code, message}` with code 20000 on success and the app's error codes where it checks
 * them. Always HTTP 200, as the app reads only the code.
 *
 * Start it with [start] (port 0 picks a free one) and point the app's client at [baseUrl] through
 * the system property `voca.api.base`.
 */
class BackendStandIn(private val port: Int = 0) {

    val store = Store()
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): BackendStandIn {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.createContext("/auth/login/apple") { exchange -> appleCallback(exchange) } // Apple sign-in
        http.createContext("/tts/") { exchange -> ttsAudio(exchange) } // word notes: word readings
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** An answer with a code other than 20000. */
    class ApiError(val code: Int, override val message: String, val data: Any? = null) : RuntimeException(message)

    /** One request: method, path, query, JSON body and the bearer token. */
    inner class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject, val token: String?) {
        lateinit var params: List<String>

        fun user(): Store.User = store.userByToken(token) ?: throw ApiError(10003, "invalid access token")

        fun intParam(i: Int): Int = params[i].toIntOrNull() ?: throw ApiError(10002, "bad path parameter")
    }

    private class Route(val method: String, val pattern: Regex, val raw: Boolean, val handler: (BackendStandIn.Call) -> Any?)

    private val routes = mutableListOf<Route>()

    private fun route(method: String, path: String, raw: Boolean = false, handler: (Call) -> Any?) {
        routes += Route(method, Regex(path.replace(Regex("\\{[a-zA-Z]+\\}"), "([^/]+)")), raw, handler)
    }

    private fun handle(exchange: HttpExchange) {
        val reply: JsonElement = try {
            val method = exchange.requestMethod
            val path = exchange.requestURI.rawPath
            val query = parseQuery(exchange.requestURI.rawQuery)
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrElse { JsonObject(emptyMap()) }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
            val call = Call(method, path, query, body, token)
            val match = routes.firstNotNullOfOrNull { r ->
                if (r.method != method) null else r.pattern.matchEntire(path)?.let { r to it }
            }
            if (match == null) {
                envelope(40400, "no such endpoint: $method $path", null)
            } else {
                call.params = match.second.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
                val data = synchronized(store) { match.first.handler(call) }
                if (match.first.raw) json(data) else envelope(20000, null, data)
            }
        } catch (e: ApiError) {
            envelope(e.code, e.message, e.data)
        } catch (e: Exception) {
            envelope(50000, e.toString(), null)
        }
        val bytes = reply.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // ---- word notes: a word's reading, at the address its `tts` gives ----
    private fun ttsUrl(w: Store.Word): String? = if (store.ttsAudio.containsKey(w.idx)) "$baseUrl/tts/${w.idx}.mp3" else null

    private fun ttsAudio(exchange: HttpExchange) {
        val audio = exchange.requestURI.path.removePrefix("/tts/").removeSuffix(".mp3").toIntOrNull()?.let { store.ttsAudio[it] }
        exchange.sendResponseHeaders(if (audio == null) 404 else 200, audio?.size?.toLong() ?: -1)
        exchange.responseBody.use { out -> audio?.let { out.write(it) } }
    }

    private fun envelope(code: Int, message: String?, data: Any?): JsonObject =
        if (data == Unit || data == null) obj("code" to code, "message" to message)
        else obj("data" to data, "code" to code, "message" to message)

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split("&")?.filter { it.isNotEmpty() }?.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        } ?: emptyMap()

    private fun <T> page(list: List<T>, page: Int, size: Int, firstPage: Int): List<T> {
        val from = ((page - firstPage).coerceAtLeast(0) * size).coerceAtMost(list.size)
        return list.subList(from, (from + size).coerceAtMost(list.size))
    }

    // ---- Apple sign-in, the redirect URI (sample-service host) ----

    /**
     * Apple posts its form (`code`, `id_token`) to `/auth/login/apple`; the answer sends the page on
     * to `/auth/login/apple,<code>,<payload>`, the address the app reads: 20000 with
     * `<unique id>#<access token>` for a known Apple account, 10109 with the id token (the
     * sign-up's provider token) for a new one. A GET of that address is the landing page.
     */
    private fun appleCallback(exchange: HttpExchange) {
        if (exchange.requestMethod == "POST") {
            val form = parseQuery(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val idToken = form["id_token"]?.takeIf { it.isNotBlank() }
            val result = synchronized(store) {
                val user = idToken?.let { store.userByProvider(it) }
                when {
                    idToken == null -> "10101,id_token%20is%20required"
                    user == null -> "10109,$idToken"
                    else -> "20000,${user.uniqueId}#${store.issueToken(user)}"
                }
            }
            exchange.responseHeaders.add("Location", "/auth/login/apple,$result")
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        } else {
            val page = "<html><body></body></html>".toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
    }

    // ---- reply bodies, with the JSON names of the app's serializers ----

    private fun moneyBag(bag: Store.Bag?) = bag?.let { obj("cash" to it.cash, "cash_type" to it.cashType, "type_value" to it.typeValue) }

    private fun moneyBagItem(bag: Store.Bag) = obj("money_bag" to moneyBag(bag), "click_threshold" to 3)

    private fun accessToken(user: Store.User, token: String) = obj(
        "user_idx" to user.idx, "accessToken" to token, "sign_route" to user.route,
        "friend_code" to user.referralCode, "skip_input_friend_code" to (user.referralCode != null),
    )

    private fun categoryName(user: Store.User) = store.categories[user.categoryId]

    private fun userInfo(user: Store.User) = linkedMapOf<String, Any?>(
        "user_idx" to user.idx, "user_level" to 1, "referral_cd" to user.friendCode, "friend_cd" to user.referralCode,
        "unique_id" to user.uniqueId, "phone_number" to user.phone, "sns_id" to user.providerToken, "sns_type" to user.route,
        "email" to null, "nickname" to user.nickname, "profile_img" to null, "language" to "ko", "agent" to "android",
        "word_category_name" to categoryName(user), "word_category_display_name" to categoryName(user),
        "cash" to user.cash, "money_bag_list" to user.bags.map { moneyBag(it) },
        "friend_cnt" to store.users.values.count { it.referralCode == user.friendCode },
        "gender" to user.gender, "birthyear" to user.birthyear, "birthday" to user.birthday,
    )

    private fun accuracy(user: Store.User) = if (user.quizTry == 0) 0.0 else user.quizRight * 100.0 / user.quizTry

    private fun wordJson(user: Store.User, w: Store.Word) = obj(
        "word_idx" to w.idx, "word" to w.word, "pos" to w.pos, "meaning" to w.meaning,
        "pronunciation_text" to w.pronunciation,
        "word_sentence" to listOf(obj("sentence_idx" to w.idx, "sentence" to w.sentence, "sentence_kr" to w.sentenceKr)),
        "is_bookmark" to user.bookmarks.containsKey(w.idx), "underline" to emptyList<Any>(),
        "tts" to ttsUrl(w),
    )

    private fun studyWord(user: Store.User, w: Store.Word) = obj(
        "word_idx" to w.idx, "word" to w.word, "pos" to w.pos, "meaning" to w.meaning,
        "pronunciation_text" to w.pronunciation, "word_review_cnt" to (user.wrong[w.idx] ?: 0),
        "word_sentence" to listOf(obj("sentence_idx" to w.idx, "sentence" to w.sentence, "sentence_kr" to w.sentenceKr)),
        "is_bookmark" to user.bookmarks.containsKey(w.idx), "word_underline" to emptyList<Any>(),
        "tts" to ttsUrl(w),
    )

    private fun categoryItem(id: Int) = obj(
        "category_id" to id, "category_name" to store.categories[id],
        "category_word_cnt" to store.words.count { it.categoryId == id },
    )

    /** A four-choice quiz for [w]: the one still open for [user], else a new one queued under a fresh queue id. */
    private fun quiz(user: Store.User, w: Store.Word): JsonObject {
        val queued = store.quizQueue.values.firstOrNull { it.userIdx == user.idx && it.word.idx == w.idx } ?: run {
            val others = store.words.filter { it.idx != w.idx }.map { it.meaning }.shuffled().take(3)
            val answer = (1..4).random()
            Store.QueuedQuiz(store.nextId(), user.idx, w.idx, w, answer, 10, others.toMutableList().apply { add(answer - 1, w.meaning) })
                .also { store.quizQueue[it.queueIdx] = it }
        }
        val answer = queued.answer
        val choices = queued.choices
        return obj(
            "quiz_idx" to queued.quizIdx, "quiz_type" to 1, "word_idx" to w.idx, "word" to w.word, "word_kr" to w.meaning,
            "answer" to answer, "answer_word" to w.meaning, "example_1" to choices[0], "example_2" to choices[1],
            "example_3" to choices[2], "example_4" to choices[3], "quiz_cash" to queued.cash,
            "quiz_daily_queue_log_idx" to queued.queueIdx, "word_sentence" to emptyList<Any>(),
            "sentence" to w.sentence, "sentence_kr" to w.sentenceKr, "study_dt" to Store.today(),
            "study_wrong_cnt" to (user.wrong[w.idx] ?: 0), "answer_cnt" to queued.tried.size, "answer_value" to queued.tried.toList(),
            // job quiz ads: each quiz's cash may be had a second time through an ad (its bonus, /quiz/bonus).
            "quiz_cash_2x_status" to true,
        )
    }

    private fun missionJson(user: Store.User, m: Store.Mission) = obj(
        "id" to m.id, "typeId" to m.typeId, "title" to m.title, "value" to m.value, "order" to m.id,
        "status" to user.status(m.id), "rankers" to rankers(m), "users" to rankers(m).size,
        "userMissionId" to user.idx * 100 + m.id,
    )

    private fun rankers(m: Store.Mission) = store.users.values.filter { it.status(m.id) != "progress" }.map { it.nickname }

    private fun coupon(c: Store.Coupon) = obj(
        "shop_coupon_log_idx" to c.idx, "tr_id" to c.trId, "order_no" to c.trId, "pin_no" to c.pin,
        "valid_end_dt" to "2099-12-31 23:59:59", "pin_status_cd" to "01", "pin_status_nm" to "발행",
        "goods_code" to c.goods.code, "goods_name" to c.goods.name, "brand_name" to c.goods.brandName,
    )

    private fun goodsJson(g: Store.Goods) = obj(
        "goods_code" to g.code, "goods_name" to g.name, "brand_code" to g.brandCode, "brand_name" to g.brandName,
        "cash_sale_price" to g.price, "cash_original_price" to g.price, "cash_discount_price" to g.price,
        "cash_real_price" to g.price, "sale_price" to g.price.toString(), "real_price" to g.price.toString(),
        "is_sale" to true,
    )

    init {
        // ---- auth (learning host) ----
        route("POST", "/auth/login/{route}") { c ->
            val providerToken = c.body.str("token")?.takeIf { it.isNotBlank() } ?: throw ApiError(10101, "token is required")
            // An expected account gets 10113 with how it came (as the app's AccessToken names it), any other 10109.
            val user = store.userByProvider(providerToken) ?: throw store.expected.firstOrNull { it.providerToken == providerToken }?.let {
                ApiError(10113, "sign up required", obj("sign_route" to it.signRoute, "friend_code" to it.friendCode, "skip_input_friend_code" to (it.friendCode != null)))
            } ?: ApiError(10109, "sign up required")
            accessToken(user, store.issueToken(user))
        }
        route("POST", "/auth/sign/non-member") { _ ->
            val user = store.newUser("guest", null, null, null)
            obj("access_token" to store.issueToken(user), "unique_id" to user.uniqueId)
        }
        route("POST", "/auth/sign/{route}") { c ->
            val providerToken = c.body.str("token")?.takeIf { it.isNotBlank() } ?: throw ApiError(10101, "token is required")
            val friendCode = c.body.str("friend_code")?.takeIf { it.isNotBlank() }
            val user = store.userByProvider(providerToken) ?: run {
                val referrer = friendCode?.let { code -> store.users.values.firstOrNull { it.friendCode == code } }
                    ?: if (friendCode != null) throw ApiError(10110, "unknown friend code") else null
                store.newUser(c.params[0], providerToken, c.body.str("phone_number"), friendCode).also { user ->
                    user.birthyear = c.body.str("birthyear")
                    user.birthday = c.body.str("birthday")
                    user.gender = c.body.str("gender")
                    user.signRoute = c.body.str("sign_route")
                    referrer?.let { it.cash += 500; it.saving["friend"] = (it.saving["friend"] ?: 0) + 500 }
                }
            }
            accessToken(user, store.issueToken(user))
        }
        route("POST", "/auth/phoneAuthNumber/send") { c ->
            val phone = c.body.str("phone_number") ?: throw ApiError(10105, "phone number is required")
            val number = "%06d".format((0..999999).random())
            store.phoneCodes[phone] = number
            obj("random_number" to number)
        }
        route("POST", "/auth/phoneAuthNumber/check") { c ->
            val phone = c.body.str("phone_number") ?: throw ApiError(10105, "phone number is required")
            val sent = store.phoneCodes[phone] ?: throw ApiError(10106, "no auth number for this user")
            if (sent != c.body.str("auth_number")) throw ApiError(10107, "auth number mismatch")
            if (store.users.values.any { it.phone == phone && it.route != "guest" }) throw ApiError(10152, "already a user")
            store.phoneCodes.remove(phone)
            obj("auth" to true, "auth_idx" to store.nextId())
        }
        route("GET", "/auth/friendCodeCheck/{code}") { c ->
            val friend = store.users.values.firstOrNull { it.friendCode == c.params[0] }
            obj("friend_check" to (friend != null), "friend_message" to if (friend != null) "${friend.nickname}님의 초대 코드입니다" else "없는 초대 코드입니다")
        }
        route("GET", "/tutorial/start") { _ -> obj("welcome_cash" to 500, "friend_invite_cash" to 500) }
        route("POST", "/auth/logout") { c ->
            c.user()
            store.tokens.remove(c.token)
            Unit
        }
        route("POST", "/auth/withdrawal") { c ->
            store.remove(c.user())
            Unit
        }

        // ---- config ----
        route("GET", "/config/banner") { _ ->
            obj(
                "friend_conf" to obj("friend_invite_cash" to 500),
                "event_conf" to obj("event_click_limit_level" to 1),
                "banner_list" to listOf(obj("item_name" to "invite", "click_type" to "action", "click_data" to "InviteFriends")),
            )
        }
        route("GET", "/config/benefit") { c ->
            val user = c.user()
            obj(
                "coupang_available_cnt" to user.coupangLeft, "coupang_cash" to 5, "coupang_max_cash" to 10,
                "coupang_available" to (user.coupangLeft > 0), "aliexpress_available" to (user.aliexpressLeft > 0),
                "aliexpress_cash" to 5, "aliexpress_max_cash" to 10, "friend_invite_cash" to 500,
                "mission_available" to true, "horoscope_available" to true, "review_available" to !user.reviewChecked,
                "horoscope_share_available" to true, "horoscope_share_cash" to 5,
            )
        }
        route("GET", "/config/onboarding/initial-data") { c ->
            val user = c.user()
            obj(
                "user_sign_route" to (user.signRoute ?: user.route), "user_friend_cd" to user.friendCode, "friend_invite_cash" to 500,
                "roulette_prize" to obj("cash" to store.roulettePrize, "list" to listOf("10", "50", "100")),
                "no_friend_cd" to if (user.referralCode == null) 1 else 0,
            )
        }
        // The roulette event's page (events.example), opened with the member's token: the prize of the
        // onboarding config's roulette_prize, once.
        route("GET", "/event002/oriRouletteEnter") { c ->
            val user = store.userByToken(c.query["token"]) ?: throw ApiError(10003, "invalid access token")
            if (!user.roulettePrized) { user.roulettePrized = true; user.cash += store.roulettePrize }
            obj("cash" to user.cash)
        }

        // ---- user (service host) ----
        route("GET", "/statistics") { c ->
            val user = c.user()
            obj("statistics" to obj(
                "today_study_top_percent" to store.topPercent(user), "today_study_word_cnt" to (user.studyDays[Store.today()]?.size ?: 0),
                "study_word_average" to store.studyAverage(user), "now_accuracy" to accuracy(user),
                "now_quiz_try_cnt" to user.quizTry, "now_quiz_right_cnt" to user.quizRight,
                "now_quiz_wrong_cnt" to user.quizTry - user.quizRight, "consecutive_study_days" to store.streak(user),
                "last_update_dt" to Store.now(),
            ))
        }
        route("GET", "/user") { c -> userInfo(c.user()) }
        route("GET", "/user/home") { c ->
            val user = c.user()
            userInfo(user).apply {
                put("statistics", obj("today_study_top_percent" to store.topPercent(user), "now_accuracy" to accuracy(user), "consecutive_study_days" to store.streak(user), "last_update_dt" to Store.now()))
                put("alarm_cnt", user.alarms.count { it.read == null })
                put("sign_route", user.route)
                put("insert_dt", user.insertDt)
                put("popup_list", emptyList<Any>())
                put("event_list", listOf(obj("name" to "toyou", "item_cnt" to store.postCardsReceived.get(), "theme" to null)))
            }
        }
        route("GET", "/cash/detail") { c ->
            val user = c.user()
            obj(
                "cash" to user.cash, "expire_due_cash" to 0, "expired_cash" to 0, "used_cash" to user.usedCash,
                "saving_cash" to user.saving,
            )
        }
        route("GET", "/user/alarm/list") { c ->
            val user = c.user()
            obj(
                "unread_message_cnt" to user.alarms.count { it.read == null }, "total_alarm_cnt" to user.alarms.size,
                "alarm_list" to user.alarms.map {
                    obj("user_alarm_log_idx" to it.idx, "user_idx" to user.idx, "alarm_type" to "notice", "title" to it.title,
                        "content" to it.content, "insert_dt" to it.inserted, "read_dt" to it.read)
                },
            )
        }
        route("POST", "/user/alarm/read") { c ->
            val user = c.user()
            val ids = c.body.str("alarm_idx_list").orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
            user.alarms.filter { it.idx in ids && it.read == null }.forEach { it.read = Store.now() }
            Unit
        }
        route("POST", "/user/nickname/modify") { c ->
            val user = c.user()
            val nickname = c.body.str("nickname")?.trim().orEmpty()
            if (nickname.isEmpty()) throw ApiError(9999, "nickname", obj("error_message" to "닉네임을 입력해 주세요"))
            if (store.users.values.any { it !== user && it.nickname == nickname }) {
                throw ApiError(9999, "nickname", obj("error_message" to "중복된 닉네임입니다"))
            }
            user.nickname = nickname
            obj("error_message" to null)
        }
        route("POST", "/user/lockscreen/{mode}") { c ->
            val user = c.user()
            user.lockscreenMode = c.params[0]
            user.lockscreenOff = c.body.str("off_datetime")
            Unit
        }
        route("POST", "/user/push/{mode}") { c ->
            val user = c.user()
            user.pushMode = c.params[0]
            user.pushToken = c.body.str("push_token")
            user.pushTypes = (c.body["push_type"] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { (it as? kotlinx.serialization.json.JsonPrimitive)?.content } ?: user.pushTypes
            Unit
        }
        route("POST", "/user/adidfa") { c ->
            c.user().adid = c.body.str("adidfa")
            Unit
        }

        // ---- words (wordstudy host) ----
        route("GET", "/word/category/list") { c ->
            c.user()
            obj(
                "word_category_list" to listOf(obj(
                    "word_category_idx" to store.course.idx, "word_category_name" to store.course.name, "word_category_name_display" to store.course.displayName,
                    "course_id" to store.course.idx, "course_name" to store.course.displayName, "display_type" to store.course.displayType,
                    "is_displayed" to 1, "display_order" to 1, "list" to store.categories.keys.map { categoryItem(it) },
                )),
                "course_list" to emptyList<Any>(),
            )
        }
        route("GET", "/word/category/findUser") { c -> obj("user_word_category" to categoryItem(c.user().categoryId)) }
        route("POST", "/word/category/{id}/saveUser") { c ->
            val user = c.user()
            val id = c.intParam(0)
            if (id !in store.categories) throw ApiError(10201, "no such category")
            user.categoryId = id
            Unit
        }
        route("GET", "/word/study/today") { c ->
            val user = c.user()
            val list = store.words.filter { it.categoryId == user.categoryId }
            obj(
                "quiz_review_status" to user.wrong.isNotEmpty(), "horoscope_status" to 0, "coupang_available" to (user.coupangLeft > 0),
                "quiz_review_total_user_cnt" to store.users.size, "quiz_review_user_profile_img" to emptyList<Any>(),
                "today_study_name" to "Day 1",
                "today_study_tab_list" to listOf(obj("tab_name" to "word", "tab_data_cnt" to list.size, "tab_data_list" to list.map { studyWord(user, it) })),
            )
        }
        route("POST", "/word/study/checkMany") { c ->
            val user = c.user()
            c.body.ints("values").filter { store.word(it) != null }.forEach { user.studied[it] = Store.now(); store.studied(user, it) }
            val readMission = store.missions.first { it.typeId == 1 }
            val completed = user.studied.size >= readMission.value && user.status(readMission.id) == "progress"
            if (completed) store.completeMission(user, 1)
            obj("message" to "ok", "mission_completed" to if (completed) "Y" else "N")
        }
        route("GET", "/word/study/wrongWord") { c ->
            val user = c.user()
            val all = user.wrong.entries.mapNotNull { (idx, cnt) -> store.word(idx)?.let { it to cnt } }
            obj(
                "wrong_word_total" to all.size,
                "wrong_word_list" to page(all, c.query["page"]?.toIntOrNull() ?: 1, c.query["size"]?.toIntOrNull() ?: 20, 1).map { (w, cnt) ->
                    obj("wrong_cnt" to cnt, "word" to w.word, "word_idx" to w.idx, "is_bookmark" to user.bookmarks.containsKey(w.idx),
                        "word_meaning" to w.meaning, "study_date" to Store.today(), "pronunciation_text" to w.pronunciation, "tts" to ttsUrl(w))
                },
            )
        }
        route("GET", "/word/study/allWord") { c ->
            val user = c.user()
            val all = user.studied.entries.mapNotNull { (idx, at) -> store.word(idx)?.let { it to at } }
            obj(
                "all_word_total" to all.size,
                "all_word_list" to page(all, c.query["page"]?.toIntOrNull() ?: 1, c.query["size"]?.toIntOrNull() ?: 20, 1).map { (w, at) ->
                    obj("word_idx" to w.idx, "word" to w.word, "wrong_cnt" to (user.wrong[w.idx] ?: 0), "is_bookmark" to user.bookmarks.containsKey(w.idx),
                        "update_dt" to at, "meaning" to w.meaning, "pronunciation_text" to w.pronunciation, "tts" to ttsUrl(w))
                },
            )
        }
        route("POST", "/word/bookmark/add") { c ->
            val user = c.user()
            val idx = c.body.int("word_idx") ?: throw ApiError(10202, "word_idx is required")
            store.word(idx) ?: throw ApiError(10203, "no such word")
            user.bookmarks.putIfAbsent(idx, Store.now())
            Unit
        }
        route("POST", "/word/bookmark/delete") { c ->
            val user = c.user()
            val idx = c.body.int("word_idx") ?: throw ApiError(10202, "word_idx is required")
            user.bookmarks.remove(idx)
            Unit
        }
        route("GET", "/word/bookmark/list") { c ->
            val user = c.user()
            val all = user.bookmarks.entries.mapNotNull { (idx, at) -> store.word(idx)?.let { it to at } }
            obj(
                "all_word_bookmarks_total" to all.size,
                "all_word_bookmarks_list" to page(all, c.query["page"]?.toIntOrNull() ?: 1, c.query["size"]?.toIntOrNull() ?: 20, 1).map { (w, at) ->
                    obj("word_bookmark_idx" to w.idx, "word_idx" to w.idx, "word" to w.word, "insert_dt" to at,
                        "meaning" to w.meaning, "pronunciation_text" to w.pronunciation, "tts" to ttsUrl(w))
                },
            )
        }
        route("GET", "/word/{id}") { c ->
            val user = c.user()
            val w = store.word(c.intParam(0)) ?: throw ApiError(10203, "no such word")
            obj("word" to wordJson(user, w))
        }

        // ---- quiz (wordstudy host) ----
        route("GET", "/quiz/today") { c ->
            val user = c.user()
            val open = store.words.filter { it.categoryId == user.categoryId && it.idx !in user.answeredQuiz }.take(3)
            val quizzes = open.map { quiz(user, it) }
            obj(
                "quiz_next_time" to null, "quiz_time_interval" to 30, "quiz_cnt" to quizzes.size, "quiz" to quizzes,
                "event_list" to listOf(obj("name" to "toyou", "item_cnt" to store.postCardsReceived.get(), "theme" to null)),
                "event_detail" to obj("name" to "toyou", "status" to "on", "ticket_cnt" to 0),
            )
        }
        route("POST", "/quiz/answer") { c ->
            val user = c.user()
            val queued = c.body.int("quiz_daily_queue_log_idx")?.let { store.quizQueue[it] }
                ?.takeIf { it.userIdx == user.idx } ?: throw ApiError(10301, "no such quiz")
            val answer = c.body.int("answer")
            queued.tried += answer ?: 0
            user.quizTry++
            store.studied(user, queued.word.idx)
            val right = answer == queued.answer
            // A quiz stays open with the answers tried until it is answered right or has had three tries.
            if (right || queued.tried.size >= 3) {
                store.quizQueue.remove(queued.queueIdx)
                user.answeredQuiz += queued.word.idx
            }
            var missionCompleted: String? = null
            val bag = if (right) {
                user.quizRight++
                val quizMission = store.missions.first { it.typeId == 3 }
                if (user.quizRight >= quizMission.value && user.status(quizMission.id) == "progress") {
                    store.completeMission(user, 3)
                    missionCompleted = "Y"
                }
                store.addBag(user, queued.cash, "quiz")
            } else {
                user.wrong[queued.word.idx] = (user.wrong[queued.word.idx] ?: 0) + 1
                null
            }
            obj("answer_yn" to right, "mission_completed" to missionCompleted, "money_bag" to moneyBag(bag))
        }
        route("GET", "/quiz/moneyBag/list") { c ->
            val user = c.user()
            obj("money_bag_list" to user.bags.map { moneyBag(it) }, "click_threshold" to 3)
        }
        route("POST", "/quiz/moneyBag/open") { c ->
            val user = c.user()
            val bag = store.openBags(user, c.body.int("open_cnt") ?: 1, c.body.str("cash_type") ?: "quiz", c.body.str("type_value").orEmpty())
                ?: throw ApiError(10401, "no such money bag")
            moneyBagItem(bag)
        }
        route("POST", "/quiz/bonus") { c ->
            val user = c.user()
            val bonus = c.body.int("bonus_cash")?.coerceIn(1, 100) ?: throw ApiError(10402, "bonus_cash is required")
            moneyBagItem(store.addBag(user, bonus, "quiz_bonus"))
        }
        route("GET", "/quiz/review") { c ->
            val user = c.user()
            val quizzes = user.wrong.keys.mapNotNull { store.word(it) }.map { quiz(user, it) }
            obj("quiz_cnt" to quizzes.size, "quiz" to quizzes)
        }
        route("POST", "/quiz/review/check") { c ->
            val user = c.user()
            if (user.reviewChecked) throw ApiError(10403, "review already checked")
            user.reviewChecked = true
            obj("check_review" to true, "money_bag_list" to moneyBag(store.addBag(user, 10, "review")))
        }
        route("POST", "/quiz/review/skip") { c ->
            c.user().reviewChecked = true
            Unit
        }
        route("POST", "/quiz/review/bonus") { c -> moneyBagItem(store.addBag(c.user(), 10, "review_bonus")) }

        // ---- cash (wordapp host) ----
        route("GET", "/cash/total") { c -> obj("cash" to c.user().cash) }
        route("POST", "/cash/request-reward") { c ->
            val user = c.user()
            val bonus = c.body.int("bonus_cash")?.coerceIn(1, 100) ?: throw ApiError(10402, "bonus_cash is required")
            moneyBagItem(store.addBag(user, bonus, c.body.str("reward_type") ?: "reward"))
        }
        route("POST", "/cash/request-aliexpress") { c ->
            val user = c.user()
            if (user.aliexpressLeft <= 0) throw ApiError(10701, "no more aliexpress reward today")
            user.aliexpressLeft--
            moneyBagItem(store.addBag(user, c.body.int("bonus_cash")?.coerceIn(1, 10) ?: 5, "aliexpress"))
        }
        route("POST", "/cash/request-coupang") { c ->
            val user = c.user()
            if (user.coupangLeft <= 0) throw ApiError(10701, "no more coupang reward today")
            user.coupangLeft--
            moneyBagItem(store.addBag(user, c.body.int("bonus_cash")?.coerceIn(1, 10) ?: 5, "coupang"))
        }

        // ---- horoscope ----
        route("POST", "/v1/horoscopes/reward") { c ->
            val user = c.user()
            // The app's bonusCash is its loading dialog's step, not an amount: the fortune pays its own cash.
            moneyBagItem(store.addBag(user, store.horoscopeCash, "horoscope"))
        }
        route("POST", "/v1/horoscopes/shares/rewards") { c ->
            val user = c.user()
            val time = c.body.str("time") ?: throw ApiError(30003, "no share")
            if (time == user.uniqueId) throw ApiError(30002, "own share link")
            if (!user.horoscopeShares.add(time)) throw ApiError(30001, "already rewarded")
            moneyBagItem(store.addBag(user, 2, "horoscope_share"))
        }
        route("GET", "/v1/horoscopes") { c ->
            c.user()
            val seed = (c.query["birth"] ?: "").hashCode().let { if (it < 0) -it else it }
            obj("constellationId" to seed % 12 + 1, "fortuneId" to seed % 30 + 1, "success" to seed % 5 + 1, "money" to seed / 5 % 5 + 1, "love" to seed / 25 % 5 + 1)
        }
        route("GET", "/v1/horoscopes/shares") { c ->
            val user = c.user()
            obj("reward" to obj("once" to 5, "referral" to 2), "count" to user.horoscopeShares.size, "max" to 5, "thumbnail" to null)
        }
        route("GET", "/v1/horoscopes/cash") { _ -> obj("cash" to store.horoscopeCash) }
        route("PUT", "/v1/horoscopes/users/{id}") { c ->
            val user = c.user()
            if (c.intParam(0) != user.idx) throw ApiError(10004, "not this user")
            user.gender = c.body.str("gender")
            // "yyyyMMdd", kept as the home info gives it back: the year, and the month and day.
            c.body.str("birth")?.let { user.birthyear = it.take(4); user.birthday = it.drop(4) }
            Unit
        }

        // ---- missions ----
        route("GET", "/v1/missions") { c ->
            val user = c.user()
            obj("missions" to store.missions.map { missionJson(user, it) })
        }
        route("POST", "/v1/missions/actions") { c ->
            val user = c.user()
            val typeId = c.body.int("typeId") ?: throw ApiError(10601, "typeId is required")
            val mission = store.completeMission(user, typeId) ?: throw ApiError(10602, "no such mission")
            // The user's first completed mission comes with the tutorial.
            val firstCompleted = user.missionStatus.filterValues { it != "progress" }.keys == setOf(mission.id)
            obj("userMission" to obj("id" to user.idx * 100 + mission.id, "missionId" to mission.id, "tutorial" to firstCompleted, "value" to mission.value))
        }
        route("POST", "/v1/missions/{id}/reward") { c ->
            val user = c.user()
            val mission = store.missions.firstOrNull { it.id == c.intParam(0) } ?: throw ApiError(10602, "no such mission")
            if (user.missionStatus[mission.id] != "completed") throw ApiError(10603, "mission not completed")
            user.missionStatus[mission.id] = "rewarded"
            user.cash += mission.rewardCash
            user.saving["mission"] = (user.saving["mission"] ?: 0) + mission.rewardCash
            obj("cash" to mission.rewardCash)
        }
        route("GET", "/v1/missions/rankers") { c ->
            c.user()
            obj("missions" to store.missions.map { m -> obj("missionId" to m.id, "rankers" to rankers(m), "users" to rankers(m).size) })
        }
        route("GET", "/v1/daily-statistics/calender") { c ->
            val user = c.user()
            val done = user.missionStatus.values.count { it != "progress" }
            // The study days from `from` to `to` ("yyyy-MM-dd"), and today with its missions; each day's streak runs up to it.
            val days = (user.studyDays.keys + Store.today()).toSortedSet()
                .filter { it >= c.query["from"].orEmpty() && it <= (c.query["to"]?.takeIf { t -> t.isNotEmpty() } ?: "9999") }
            obj(
                "consecutive_study_days" to store.streak(user), "calender_list_cnt" to days.size,
                "calender" to days.map { day ->
                    obj("date" to day, "consecutive_study_days" to store.streak(user, java.time.LocalDate.parse(day)),
                        "mission_complete_cnt" to if (day == Store.today()) done else 0, "mission_standard_cnt" to store.missions.size)
                },
            )
        }

        // ---- shop and coupons ----
        route("GET", "/shop/category") { c ->
            c.user()
            obj("category" to store.shopCategories.entries.map { (id, name) -> obj("shop_giftshow_category_idx" to id, "shop_category_name_display" to name, "shop_category_seq" to id) })
        }
        route("GET", "/shop/brands/list/{id}") { c ->
            c.user()
            val id = c.intParam(0)
            obj("brands" to store.goods.filter { it.categoryId == id }.distinctBy { it.brandCode }.mapIndexed { i, g ->
                obj("shop_giftshow_brand_idx" to i + 1, "brand_code" to g.brandCode, "brand_name" to g.brandName)
            })
        }
        route("GET", "/shop/goods/list/{id}") { c ->
            c.user()
            val id = c.intParam(0)
            val brand = c.query["brand_code"]
            val all = store.goods.filter { it.categoryId == id && (brand == null || it.brandCode == brand) }
            obj("goods_total" to all.size, "goods" to page(all, c.query["page"]?.toIntOrNull() ?: 1, c.query["size"]?.toIntOrNull() ?: 20, 1).map { goodsJson(it) })
        }
        route("POST", "/shop/coupon/buy") { c ->
            val user = c.user()
            val goods = store.goods.firstOrNull { it.code == c.body.str("goods_code") } ?: throw ApiError(10509, "no such goods")
            if (user.cash < goods.price) throw ApiError(10504, "not enough cash")
            val first = user.coupons.isEmpty()
            user.cash -= goods.price
            user.usedCash += goods.price
            val coupon = Store.Coupon(store.nextId(), goods, "TR${store.nextId()}", "PIN%08d".format(store.nextId()), Store.now())
            user.coupons += coupon
            obj("tr_id" to coupon.trId, "error_message" to null, "first_purchase_bonus_cash" to if (first) 100 else 0)
                .also { if (first) { user.cash += 100; user.saving["event"] = (user.saving["event"] ?: 0) + 100 } }
        }
        route("GET", "/shop/coupon/list") { c ->
            val user = c.user()
            val all = if ((c.query["status"]?.toIntOrNull() ?: 0) == 0) user.coupons.reversed() else emptyList()
            obj("coupon_list" to page(all, c.query["page"]?.toIntOrNull() ?: 1, c.query["size"]?.toIntOrNull() ?: 20, 1).map { coupon(it) })
        }

        // ---- ads, logs, to-you cards ----
        route("GET", "/ads/v1/view", raw = true) { c ->
            c.user()
            obj("data" to obj("tier" to "A", "type" to "normal", "popupTriggerCount" to 3, "rewardCashRanges" to null))
        }
        route("POST", "/ads/v1/view") { c ->
            c.user()
            val view = c.body["MessageBody"] as? kotlinx.serialization.json.JsonObject ?: throw ApiError(9999, "MessageBody is required")
            fun field(name: String) = (view[name] as? kotlinx.serialization.json.JsonPrimitive)?.content
            store.adViews.add(Triple(field("userId")?.toIntOrNull() ?: 0, field("type").orEmpty(), field("placement").orEmpty()))
            Unit
        }
        route("POST", "/logs/v1/ad") { _ -> Unit }
        route("POST", "/card-requests/old-user") { c ->
            c.user()
            val cardId = c.body.int("cardId") ?: throw ApiError(10901, "cardId is required")
            store.postCardsReceived.incrementAndGet()
            obj("id" to cardId)
        }
        route("GET", "/cards/received/count") { c ->
            c.user()
            obj("count" to store.postCardsReceived.get())
        }

        // ---- Coupang Partners deep link (outside host, raw reply) ----
        route("POST", "/v2/providers/affiliate_open_api/apis/openapi/v1/deeplink", raw = true) { c ->
            // The CEA header's signature: HMAC-SHA256 of signed date, method and path under the access key's secret.
            val cea = c.token.orEmpty().split(", ").associate { it.substringBefore('=').substringAfterLast(' ') to it.substringAfter('=') }
            val secret = store.coupangKeys[cea["access-key"]] ?: throw ApiError(401, "unknown access key")
            val mac = javax.crypto.Mac.getInstance("HmacSHA256").apply { init(javax.crypto.spec.SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
            val signature = mac.doFinal((cea["signed-date"] + c.method + c.path).toByteArray()).joinToString("") { "%02x".format(it) }
            if (cea["signature"] != signature) throw ApiError(401, "invalid signature")
            val url = (c.body["coupangUrls"] as? kotlinx.serialization.json.JsonArray)?.firstOrNull()
                ?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content } ?: "https://www.coupang.com"
            obj("rCode" to "0", "rMessage" to "", "data" to listOf(obj("originalUrl" to url, "shortenUrl" to url, "landingUrl" to url)))
        }
    }

    companion object {
        /** Starts the stand-in on the port given as the first argument (default 8080) until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = BackendStandIn(args.firstOrNull()?.toIntOrNull() ?: 8080).start()
            println("backend stand-in on ${standIn.baseUrl} (run the app with -Dvoca.api.base=${standIn.baseUrl})")
        }
    }
}
