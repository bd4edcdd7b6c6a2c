// Stand-in for the app's backend (<base>/api/v1/<endpoint>, see ../shared/JOBS.md): an in-memory
// HTTP server on 127.0.0.1, seeded from data.json and written from the app's callers.
//
// Seeded members that can sign in (DID / mobile / password; the app sends md5 of the password):
//   LG100001 / 9876543210 / secret123  top of the team tree; KYC, two addresses, commissions,
//                                      monthly and weekly rows, complaints
//   LG100002 / 9876543211 / pass2345   group A under LG100001; no KYC, no address
//   LG100003 / 9876543210 / pass3456   group B under LG100001; same mobile as LG100001, so
//                                      forgot-password on 9876543210 lists both DIDs
// LG100004..LG100027 (mobiles 9000000004..9000000027) fill the team tree and have no password
// until one is set through forgot-password.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every endpoint the app calls, the images and documents the data names, uploaded photos
 * and the two generated PDFs. All answers are computed from the in-memory state and the request.
 */
public final class ApiServer {

    // region Variables
    public static final String PREFIX = "/api/v1/";
    public static final int PAGE = 20;
    private static final String[][] KYC_DOCS = {{"aadhaar_front", "aadhaar_front_approved"},
            {"aadhaar_back", "aadhaar_back_approved"}, {"pan_front", "pan_approved"}, {"passbook", "passbook_approved"}};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Random random = new SecureRandom();
    /** Session key (the SK header) to the signed-in member. */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    /** OTPs not yet used, and the last one made, by mobile. */
    private final Map<String, String> otps = new HashMap<>(), issued = new HashMap<>();
    /** Uploaded photos by the path they are served at. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Per member: product id to quantity. */
    private final Map<Long, Map<Long, Integer>> carts = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> members, categories, subCategories, products, sliders, franchises, incomeTypes,
            commissions, monthly, weekly, documents, complaintCategories, complaints;
    /** Last id given to a new order, order line, complaint or address (seeded ids stay below it). */
    private long lastId = 1000;
    // endregion

    // region Public API
    private ApiServer(int port) throws IOException {
        final JSONObject data;
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        members = list(data.optJSONArray("members"));
        categories = list(data.optJSONArray("categories"));
        subCategories = list(data.optJSONArray("sub_categories"));
        products = list(data.optJSONArray("products"));
        sliders = list(data.optJSONArray("sliders"));
        franchises = list(data.optJSONArray("franchises"));
        incomeTypes = list(data.optJSONArray("income_types"));
        commissions = list(data.optJSONArray("commissions"));
        monthly = list(data.optJSONArray("monthly"));
        weekly = list(data.optJSONArray("weekly"));
        documents = list(data.optJSONArray("documents"));
        complaintCategories = list(data.optJSONArray("complaint_categories"));
        complaints = list(data.optJSONArray("complaints"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    /** {@code http://127.0.0.1:<port>/api/v1/} */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** The last OTP made for the mobile number, or null. */
    public synchronized String otp(String mobile) {
        return issued.get(mobile);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }
    // endregion

    // region HTTP
    private void handle(HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath();
        final String rest = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            final JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            final Object answer;
            synchronized (this) {
                answer = route(rest, in, exchange.getRequestHeaders().getFirst("SK"));
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = rest.endsWith(".pdf") ? "application/pdf" : "image/png";
            } else if (answer != null) {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
                out = fail("Not found").toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = ("{\"status\":false,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // An exact length: the app computes its progress from it.
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A JSONObject answer, the bytes of a file, or null for 404. */
    private Object route(String rest, JSONObject in, String sk) throws JSONException, IOException {
        switch (rest) {
            case "login": return login(in);
            case "register": return register(in);
            case "verify-otp-register": return verifyOtpRegister(in);
            case "forgot-password": return forgotPassword(in);
            case "verify-otp-password": return verifyOtpPassword(in);
            case "update-password": return updatePassword(in);
        }
        final JSONObject me = sk == null ? null : sessions.get(sk);
        if (me == null)
            return fail("Session expired");
        switch (rest) {
            case "logout": sessions.remove(sk); return ok("Logged out");
            case "dashboard": return dashboard(me, in);
            case "products": return products(me, in);
            case "packages": return packages(me, in);
            case "product-detail": return productDetail(me, in);
            case "cart-add": return cartAdd(me, in);
            case "carts": return carts(me);
            case "book-order": return bookOrder(me, in);
            case "orders": return orders(me, in);
            case "order-detail": return orderDetail(me, in);
            case "profile": return profile(me);
            case "update-profile": return updateProfile(me, in);
            case "kyc": return kyc(me);
            case "add-update-kyc": return addUpdateKyc(me, in);
            case "teams": return teams(me, in);
            case "team-list": return teamList(me, in);
            case "franchise-list": return franchiseList(in);
            case "monthly_income": return monthlyIncome(me);
            case "weekly_income": return weeklyIncome(me);
            case "commissions": return commissions(me, in);
            case "complaints": return complaints(me, in);
            case "complaint-category": return ok("Complaint categories").put("complaint_category", complaintCategories());
            case "add-complaint": return addComplaint(me, in);
            case "documents": return ok("Documents").put("documents", new JSONArray(documents));
            case "address": return address(me);
            case "add-update-address": return addUpdateAddress(me, in);
            case "delete-address": return deleteAddress(me, in);
            case "select-default-address": return selectDefaultAddress(me, in);
        }
        if (rest.startsWith("download-id-card/") && rest.endsWith(".pdf"))
            return idCard(me);
        if (rest.startsWith("download-welcome-letter/") && rest.endsWith(".pdf"))
            return welcomeLetter(me);
        if (uploads.containsKey(rest))
            return uploads.get(rest);
        if (rest.startsWith("files/") && !rest.contains("..")) {
            try (InputStream file = ApiServer.class.getResourceAsStream(rest)) {
                return file == null ? null : file.readAllBytes();
            }
        }
        return null;
    }
    // endregion

    // region Sign in, registration, password
    private JSONObject login(JSONObject in) throws JSONException {
        final JSONObject m = member("did", in.optString("did").trim());
        if (m == null || !m.has("password") || !md5(m.optString("password")).equalsIgnoreCase(in.optString("password")))
            return fail("Invalid DID or password");
        final StringBuilder sk = new StringBuilder();
        for (int i = 0; i < 16; i++)
            sk.append(String.format("%02x", random.nextInt(256)));
        sessions.put(sk.toString(), m);
        return ok("Welcome " + m.optString("name"))
                .put("role_id", m.optLong("role_id")).put("user_id", m.optLong("user_id"))
                .put("name", m.optString("name")).put("photo", m.optString("photo")).put("did", m.optString("did"))
                .put("mobile", m.optString("mobile")).put("email", m.optString("email"))
                .put("role_name", m.optString("role_name")).put("sk", sk.toString());
    }

    private JSONObject register(JSONObject in) throws JSONException {
        final String number = in.optString("number");
        if (in.optString("name").trim().isEmpty())
            return fail("Please enter name");
        if (!number.matches("\\d{10}"))
            return fail("Please check mobile number");
        newOtp(number);
        return ok("OTP sent to " + number);
    }

    private JSONObject verifyOtpRegister(JSONObject in) throws JSONException {
        final String number = in.optString("number");
        if (!checkOtp(number, in.optString("otp")))
            return fail("Invalid OTP");
        otps.remove(number);
        long userId = 0;
        for (JSONObject m : members)
            userId = Math.max(userId, m.optLong("user_id"));
        userId++;
        final String did = String.format(Locale.UK, "LG%06d", 100000 + userId);
        final StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++)
            password.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
        members.add(new JSONObject().put("user_id", userId).put("did", did).put("name", in.optString("name"))
                .put("mobile", number).put("email", in.optString("email")).put("password", password.toString())
                .put("role_id", 1).put("role_name", "Distributor").put("pv_code", "").put("dob", JSONObject.NULL)
                .put("address", "").put("photo", "").put("bv", 0).put("time", now())
                .put("sponsor", 0).put("parent", 0).put("part", ""));
        System.out.println("New member " + did + " (" + number + "): initial password " + password);
        return ok("Registered successfully. Your DID is " + did + "; the password is sent to " + number + ".");
    }

    private JSONObject forgotPassword(JSONObject in) throws JSONException {
        final String number = in.optString("number");
        if (member("mobile", number) == null)
            return fail("Mobile number is not registered");
        newOtp(number);
        return ok("OTP sent").put("title", "Enter the OTP sent to ******" + number.substring(Math.max(0, number.length() - 4)));
    }

    private JSONObject verifyOtpPassword(JSONObject in) throws JSONException {
        final String number = in.optString("number");
        if (!checkOtp(number, in.optString("otp")))
            return fail("Invalid OTP");
        final JSONArray dids = new JSONArray();
        for (JSONObject m : members)
            if (m.optString("mobile").equals(number))
                dids.put(new JSONObject().put("user_id", m.optLong("user_id")).put("did", m.optString("did")));
        return ok("OTP verified").put("did", dids);
    }

    private JSONObject updatePassword(JSONObject in) throws JSONException {
        final String number = in.optString("number"), password = in.optString("password");
        if (!checkOtp(number, in.optString("otp")))
            return fail("Invalid OTP");
        final JSONObject m = find(members, "user_id", in.optLong("user_id"));
        if (m == null || !m.optString("mobile").equals(number))
            return fail("Please select a DID");
        if (password.length() < 8)
            return fail("Please enter minimum 8 characters password");
        m.put("password", password);
        otps.remove(number);
        return ok("Password updated, please sign in");
    }

    private void newOtp(String mobile) {
        final String otp = String.format(Locale.UK, "%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        issued.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp);
    }

    private boolean checkOtp(String mobile, String otp) {
        return otps.containsKey(mobile) && otps.get(mobile).equals(otp);
    }
    // endregion

    // region Products and cart
    private JSONObject dashboard(JSONObject me, JSONObject in) throws JSONException {
        final JSONArray category = new JSONArray();
        for (JSONObject c : page(categories, in))
            category.put(pick(c, "category_id", "name", "image"));
        return ok("Dashboard").put("role_name", me.optString("role_name")).put("role_id", me.optLong("role_id"))
                .put("cart", cartCount(me)).put("slider", new JSONArray(sliders)).put("category", category);
    }

    /** category_id 0 and sub_category_id 0 mean no filter. sub_category starts with "All" (id 0). */
    private JSONObject products(JSONObject me, JSONObject in) throws JSONException {
        final long categoryId = in.optLong("category_id"), subCategoryId = in.optLong("sub_category_id");
        final List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : products)
            if ((categoryId == 0 || p.optLong("category_id") == categoryId)
                    && (subCategoryId == 0 || p.optLong("sub_category_id") == subCategoryId))
                rows.add(p);
        final JSONObject category = find(categories, "category_id", categoryId);
        final JSONArray subCategory = new JSONArray().put(new JSONObject().put("sub_category_id", 0).put("name", "All")
                .put("image", category == null ? "" : category.optString("image")));
        for (JSONObject s : subCategories)
            if (categoryId == 0 || s.optLong("category_id") == categoryId)
                subCategory.put(pick(s, "sub_category_id", "name", "image"));
        return ok("Products").put("cart", cartCount(me)).put("product", productRows(me, page(rows, in)))
                .put("sub_category", subCategory);
    }

    private JSONObject packages(JSONObject me, JSONObject in) throws JSONException {
        final List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : products)
            if (p.optBoolean("package"))
                rows.add(p);
        return ok("Packages").put("cart", cartCount(me)).put("product", productRows(me, page(rows, in)));
    }

    private JSONObject productDetail(JSONObject me, JSONObject in) throws JSONException {
        final JSONObject p = find(products, "product_id", in.optLong("product_id"));
        if (p == null)
            return fail("Product not found");
        final JSONArray images = new JSONArray();
        final JSONArray extra = p.optJSONArray("images");
        for (int i = 0; extra != null && i < extra.length(); i++)
            images.put(new JSONObject().put("image", extra.optString(i)));
        return ok("Product").put("cart", cartCount(me))
                .put("product", productRow(me, p).put("description", p.optString("description")))
                .put("images", images);
    }

    /** pm 1 adds one (BV products only), 2 takes one away, 3 removes the line; cart is the new count. */
    private JSONObject cartAdd(JSONObject me, JSONObject in) throws JSONException {
        final long id = in.optLong("product_id");
        final JSONObject p = find(products, "product_id", id);
        if (p == null)
            return fail("Product not found");
        final Map<Long, Integer> cart = cart(me);
        final int quantity = cart.getOrDefault(id, 0);
        final String message;
        switch (in.optInt("pm")) {
            case 1:
                if (p.optInt("type") == 2)
                    return fail("This is only PV Product.");
                cart.put(id, quantity + 1);
                message = "Added to cart";
                break;
            case 2:
            case 3:
                if (quantity == 0)
                    return fail("Product is not in the cart");
                if (in.optInt("pm") == 3 || quantity == 1)
                    cart.remove(id);
                else
                    cart.put(id, quantity - 1);
                message = "Removed from cart";
                break;
            default:
                return fail("Unknown cart action");
        }
        return ok(message).put("cart", cartCount(me));
    }

    /** The cart lines and the verified franchises an order can go to. */
    private JSONObject carts(JSONObject me) throws JSONException {
        final JSONArray rows = new JSONArray();
        for (Map.Entry<Long, Integer> e : cart(me).entrySet())
            rows.put(pick(find(products, "product_id", e.getKey()), "product_id", "name", "image", "mrp", "dp", "gst",
                    "business_volume").put("quantity", e.getValue()));
        final JSONArray franchise = new JSONArray();
        for (JSONObject f : franchises)
            if (f.optInt("verified") == 1)
                franchise.put(new JSONObject().put("id", String.valueOf(f.optLong("franchise_id"))).put("name", f.optString("name")));
        return ok("Cart").put("carts", rows).put("franchise", franchise);
    }

    private JSONObject bookOrder(JSONObject me, JSONObject in) throws JSONException {
        final Map<Long, Integer> cart = cart(me);
        if (cart.isEmpty())
            return fail("Cart is empty");
        final JSONObject f = find(franchises, "franchise_id", in.optLong("fid"));
        if (f == null || f.optInt("verified") != 1)
            return fail("Please select a franchise");
        final JSONArray items = new JSONArray();
        double total = 0, bv = 0;
        for (Map.Entry<Long, Integer> e : cart.entrySet()) {
            final JSONObject p = find(products, "product_id", e.getKey());
            items.put(pick(p, "name", "gst", "business_volume", "dp", "image")
                    .put("orders_detail_id", ++lastId).put("quantity", e.getValue()));
            total += p.optDouble("dp") * e.getValue();
            bv += p.optDouble("business_volume") * e.getValue();
        }
        final long id = ++lastId;
        orders.add(0, new JSONObject().put("orders_id", id).put("user_id", me.optLong("user_id"))
                .put("franchise_id", f.optLong("franchise_id")).put("name", me.optString("name"))
                .put("mobile", me.optString("mobile")).put("date", now()).put("business_volume", round(bv))
                .put("total", round(total)).put("items", items));
        cart.clear();
        return ok(String.format(Locale.UK, "Order #%d of %d item(s), ₹%.2f, placed with %s.", id, items.length(), total,
                f.optString("name"))).put("title", "Order Placed").put("payment_status", true);
    }

    /** The member's orders, newest first. */
    private JSONObject orders(JSONObject me, JSONObject in) throws JSONException {
        final List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders)
            if (o.optLong("user_id") == me.optLong("user_id"))
                mine.add(o);
        final JSONArray rows = new JSONArray();
        for (JSONObject o : page(mine, in))
            rows.put(pick(o, "orders_id", "name", "mobile", "date", "business_volume", "total"));
        return ok("Orders").put("orders", rows);
    }

    private JSONObject orderDetail(JSONObject me, JSONObject in) throws JSONException {
        final JSONObject o = find(orders, "orders_id", in.optLong("orders_id"));
        if (o == null || o.optLong("user_id") != me.optLong("user_id"))
            return fail("Order not found");
        return ok("Order").put("order_detail", pick(o, "business_volume", "name", "date", "mobile", "total"))
                .put("orders", new JSONArray(page(list(o.optJSONArray("items")), in)));
    }

    private Map<Long, Integer> cart(JSONObject me) {
        return carts.computeIfAbsent(me.optLong("user_id"), k -> new LinkedHashMap<>());
    }

    /** Units in the member's cart. */
    private int cartCount(JSONObject me) {
        int count = 0;
        for (int quantity : cart(me).values())
            count += quantity;
        return count;
    }

    private JSONObject productRow(JSONObject me, JSONObject p) throws JSONException {
        return pick(p, "product_id", "name", "image", "mrp", "dp", "gst", "type", "business_volume", "point_value", "role_id")
                .put("quantity", cart(me).getOrDefault(p.optLong("product_id"), 0));
    }

    private JSONArray productRows(JSONObject me, List<JSONObject> rows) throws JSONException {
        final JSONArray array = new JSONArray();
        for (JSONObject p : rows)
            array.put(productRow(me, p));
        return array;
    }
    // endregion

    // region Profile and KYC
    /** Income per type from the member's commissions: total, and current (not yet paid). */
    private JSONObject profile(JSONObject me) throws JSONException {
        final JSONArray incomeType = new JSONArray();
        for (JSONObject t : incomeTypes) {
            double total = 0, current = 0;
            for (JSONObject c : commissions)
                if (c.optLong("user_id") == me.optLong("user_id") && c.optLong("income_type_id") == t.optLong("income_type_id")) {
                    total += c.optDouble("amount");
                    if (c.optInt("paid") == 0)
                        current += c.optDouble("amount");
                }
            incomeType.put(pick(t, "income_type_id", "name", "code").put("total", round(total)).put("current", round(current)));
        }
        return ok("Profile").put("pv_code", me.optString("pv_code")).put("name", me.optString("name"))
                .put("number", me.optString("mobile")).put("email", me.optString("email"))
                .put("dob", me.isNull("dob") ? JSONObject.NULL : me.optString("dob"))
                .put("address", me.optString("address")).put("photo", me.optString("photo"))
                .put("income_type", incomeType).put("direct_user", children(me, 1).size());
    }

    /** A sent base64 image becomes the photo, served at the returned path. */
    private JSONObject updateProfile(JSONObject me, JSONObject in) throws JSONException {
        me.put("name", in.optString("name")).put("email", in.optString("email")).put("mobile", in.optString("number"))
                .put("address", in.optString("address"))
                .put("dob", in.optString("dob").isEmpty() ? JSONObject.NULL : in.optString("dob"));
        if (!in.optString("image").isEmpty())
            me.put("photo", upload("photo_" + me.optLong("user_id"), in.optString("image")));
        return ok("Profile updated").put("photo", me.optString("photo"));
    }

    /** No kyc key before the first submission. Approval: 1 approved, 2 rejected, 3 pending review. */
    private JSONObject kyc(JSONObject me) throws JSONException {
        final JSONObject answer = ok("KYC");
        if (me.has("kyc"))
            answer.put("kyc", me.getJSONObject("kyc"));
        return answer;
    }

    /** Each sent image replaces its document and makes it pending; a new or rejected one must be sent. */
    private JSONObject addUpdateKyc(JSONObject me, JSONObject in) throws JSONException {
        final JSONObject kyc = me.has("kyc") ? me.getJSONObject("kyc") : new JSONObject();
        for (String[] doc : KYC_DOCS)
            if (in.optString(doc[0]).isEmpty() && (!kyc.has(doc[0]) || kyc.optInt(doc[1]) == 2))
                return fail("Please upload " + doc[0].replace('_', ' '));
        for (String field : new String[]{"aadhaar", "pan", "bank_ac", "bank_ifsc", "bank_name", "nominee_name",
                "nominee_contact", "relation_with_nominee"})
            kyc.put(field, in.optString(field));
        kyc.put("nominee_gender", in.optInt("nominee_gender") == 1 ? "male" : "female");
        for (String[] doc : KYC_DOCS)
            if (!in.optString(doc[0]).isEmpty())
                kyc.put(doc[0], upload("kyc_" + me.optLong("user_id") + "_" + doc[0], in.optString(doc[0]))).put(doc[1], 3);
        me.put("kyc", kyc);
        return ok("KYC submitted for review");
    }

    private String upload(String name, String base64) {
        final String path = "files/uploads/" + name + "_" + (++lastId) + ".png";
        uploads.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }
    // endregion

    // region Team
    /**
     * id 0 is the signed-in member. binary 1 follows the sponsor (referral) tree, 2 the placement
     * tree; type 1 lists direct members, 2 all below. team_a/b and bv_a/b are the node's groups.
     */
    private JSONObject teams(JSONObject me, JSONObject in) throws JSONException {
        final long id = in.optLong("id");
        final JSONObject node = id == 0 ? me : find(members, "user_id", id);
        if (node == null)
            return fail("Member not found");
        final int binary = in.optInt("binary", 1);
        final JSONArray teams = new JSONArray();
        for (JSONObject m : in.optInt("type", 1) == 1 ? children(node, binary) : below(node, binary))
            teams.put(new JSONObject().put("user_id", m.optLong("user_id"))
                    .put("name", m.optString("name") + " (" + m.optString("did") + ")")
                    .put("detail", String.format(Locale.UK, "%s<br>Group %s, joined %s<br>BV %d", m.optString("role_name"),
                            m.optString("part"), m.optString("time"), Math.round(bv(List.of(m))))));
        final List<JSONObject> a = group(node, "A"), b = group(node, "B");
        return ok("Team").put("teams", teams).put("team_a", a.size()).put("team_b", b.size())
                .put("bv_a", Math.round(bv(a))).put("bv_b", Math.round(bv(b)));
    }

    /**
     * Everyone below the member in the placement tree, by joining time. The app shows "parent" as
     * the sponsor and "sponsor" as the binary sponsor, so parent is the referrer's DID and sponsor
     * the placement parent's; part is the member's group (A/B) under the signed-in member.
     */
    private JSONObject teamList(JSONObject me, JSONObject in) throws JSONException {
        final List<JSONObject> rows = new ArrayList<>();
        for (String part : new String[]{"A", "B"})
            for (JSONObject m : group(me, part))
                rows.add(new JSONObject().put("name", m.optString("name")).put("did", m.optString("did"))
                        .put("role", m.optString("role_name")).put("parent", did(m.optLong("sponsor")))
                        .put("sponsor", did(m.optLong("parent"))).put("time", m.optString("time")).put("part", part));
        rows.sort(Comparator.comparing(r -> r.optString("time")));
        return ok("Team").put("team", new JSONArray(page(rows, in)));
    }

    private List<JSONObject> children(JSONObject node, int binary) {
        final List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : members)
            if (m.optLong(binary == 1 ? "sponsor" : "parent") == node.optLong("user_id"))
                rows.add(m);
        if (binary != 1)
            rows.sort(Comparator.comparing(m -> m.optString("part")));
        return rows;
    }

    private List<JSONObject> below(JSONObject node, int binary) {
        final List<JSONObject> rows = children(node, binary);
        for (int i = 0; i < rows.size(); i++)
            rows.addAll(children(rows.get(i), binary));
        return rows;
    }

    /** The member's placement child on that side and everyone below it. */
    private List<JSONObject> group(JSONObject node, String part) {
        final List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : children(node, 2))
            if (m.optString("part").equals(part)) {
                rows.add(m);
                rows.addAll(below(m, 2));
            }
        return rows;
    }

    /** Seeded BV plus the BV of the orders placed. */
    private double bv(List<JSONObject> rows) {
        double bv = 0;
        for (JSONObject m : rows) {
            bv += m.optDouble("bv", 0);
            for (JSONObject o : orders)
                if (o.optLong("user_id") == m.optLong("user_id"))
                    bv += o.optDouble("business_volume");
        }
        return bv;
    }

    private String did(long userId) {
        final JSONObject m = find(members, "user_id", userId);
        return m == null ? "" : m.optString("did");
    }
    // endregion

    // region Lists and reports
    private JSONObject franchiseList(JSONObject in) throws JSONException {
        final JSONArray rows = new JSONArray();
        for (JSONObject f : page(franchises, in))
            rows.put(pick(f, "franchise_id", "name", "owner", "address", "verified", "time", "code"));
        return ok("Franchises").put("Franchise", rows);
    }

    private JSONObject monthlyIncome(JSONObject me) throws JSONException {
        return ok("Monthly income").put("income_type", report(me, monthly, "month", "club_income", "rank_incentive",
                "franchise_referral_incentive", "franchise_lifetime_bonus"));
    }

    private JSONObject weeklyIncome(JSONObject me) throws JSONException {
        return ok("Weekly income").put("income_type", report(me, weekly, "date", "level", "bdi", "matching"));
    }

    /** The member's rows with the label, the amounts and their total. */
    private JSONArray report(JSONObject me, List<JSONObject> source, String label, String... amounts) throws JSONException {
        final JSONArray rows = new JSONArray();
        for (JSONObject r : source)
            if (r.optLong("user_id") == me.optLong("user_id")) {
                final JSONObject row = pick(r, label);
                double total = 0;
                for (String amount : amounts) {
                    row.put(amount, r.optDouble(amount, 0));
                    total += r.optDouble(amount, 0);
                }
                rows.put(row.put("total", round(total)));
            }
        return rows;
    }

    /** income_type_id 0 is all types; total_amount covers every page. */
    private JSONObject commissions(JSONObject me, JSONObject in) throws JSONException {
        final long typeId = in.optLong("income_type_id");
        final List<JSONObject> rows = new ArrayList<>();
        double total = 0;
        for (JSONObject c : commissions)
            if (c.optLong("user_id") == me.optLong("user_id") && (typeId == 0 || c.optLong("income_type_id") == typeId)) {
                rows.add(c);
                total += c.optDouble("amount");
            }
        final JSONArray types = new JSONArray(), commission = new JSONArray();
        for (JSONObject t : incomeTypes)
            types.put(pick(t, "income_type_id", "name"));
        for (JSONObject c : page(rows, in))
            commission.put(pick(c, "amount", "paid", "remark", "commission_id"));
        return ok("Commissions").put("income_type", types)
                .put("total_amount", new JSONObject().put("total_amount", round(total))).put("commission", commission);
    }

    /** complaint_category_id 0 is all categories; newest first; name is the category's. */
    private JSONObject complaints(JSONObject me, JSONObject in) throws JSONException {
        final long categoryId = in.optLong("complaint_category_id");
        final List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : complaints)
            if (c.optLong("user_id") == me.optLong("user_id")
                    && (categoryId == 0 || c.optLong("complaint_category_id") == categoryId))
                mine.add(c);
        mine.sort(Comparator.comparing((JSONObject c) -> c.optString("date")).reversed());
        final JSONArray rows = new JSONArray();
        for (JSONObject c : page(mine, in))
            rows.put(pick(c, "complaint_id", "complaint", "date", "status")
                    .put("name", find(complaintCategories, "complaint_category_id", c.optLong("complaint_category_id")).optString("name")));
        return ok("Complaints").put("complaint_category", complaintCategories()).put("complaints", rows);
    }

    private JSONArray complaintCategories() throws JSONException {
        final JSONArray rows = new JSONArray();
        for (JSONObject c : complaintCategories)
            rows.put(pick(c, "complaint_category_id", "name"));
        return rows;
    }

    /** New complaints start as status 1 (pending). */
    private JSONObject addComplaint(JSONObject me, JSONObject in) throws JSONException {
        final long categoryId = in.optLong("complaint_category_id");
        if (find(complaintCategories, "complaint_category_id", categoryId) == null)
            return fail("Please select a complaint category");
        final String text = in.optString("complaint").trim();
        if (text.length() < 20)
            return fail("Complaint should not be less than 20 characters");
        complaints.add(new JSONObject().put("complaint_id", ++lastId).put("user_id", me.optLong("user_id"))
                .put("complaint_category_id", categoryId).put("complaint", text).put("date", now()).put("status", 1));
        return ok("Complaint submitted");
    }
    // endregion

    // region Address book
    /** No address key while the book is empty; id is the default address (0 for none). */
    private JSONObject address(JSONObject me) throws JSONException {
        final JSONObject answer = ok("Address").put("id", me.optLong("default_address"));
        if (addresses(me).length() > 0)
            answer.put("address", addresses(me));
        return answer;
    }

    /** With an id it updates that address, else adds one (the first added becomes the default). */
    private JSONObject addUpdateAddress(JSONObject me, JSONObject in) throws JSONException {
        final long id = in.optLong("id");
        final JSONObject a;
        if (id != 0) {
            a = find(list(addresses(me)), "address_id", id);
            if (a == null)
                return fail("Address not found");
        } else {
            addresses(me).put(a = new JSONObject().put("address_id", ++lastId));
            if (me.optLong("default_address") == 0)
                me.put("default_address", lastId);
        }
        a.put("address", in.optString("address")).put("landmark", in.optString("landmark")).put("name", in.optString("name"))
                .put("number", in.optString("mobile")).put("address_type", in.optInt("type", 1));
        return ok(id != 0 ? "Address updated" : "Address added");
    }

    /** Deleting the default makes the first one left the default. */
    private JSONObject deleteAddress(JSONObject me, JSONObject in) throws JSONException {
        final long id = in.optLong("id");
        final JSONArray book = addresses(me);
        for (int i = 0; i < book.length(); i++)
            if (book.getJSONObject(i).optLong("address_id") == id) {
                book.remove(i);
                if (me.optLong("default_address") == id)
                    me.put("default_address", book.length() > 0 ? book.getJSONObject(0).optLong("address_id") : 0);
                return ok("Address deleted");
            }
        return fail("Address not found");
    }

    private JSONObject selectDefaultAddress(JSONObject me, JSONObject in) throws JSONException {
        final long id = in.optLong("id");
        if (find(list(addresses(me)), "address_id", id) == null)
            return fail("Address not found");
        me.put("default_address", id);
        return ok("Default address saved");
    }

    private JSONArray addresses(JSONObject me) throws JSONException {
        if (!me.has("addresses"))
            me.put("addresses", new JSONArray());
        return me.getJSONArray("addresses");
    }
    // endregion

    // region PDF
    private byte[] idCard(JSONObject me) {
        return pdf(243, 153, List.of(List.of("ID CARD", me.optString("name"), "DID: " + me.optString("did"),
                "Mobile: " + me.optString("mobile"), "Rank: " + me.optString("role_name"))));
    }

    private byte[] welcomeLetter(JSONObject me) {
        return pdf(595, 842, List.of(
                List.of("Welcome Letter", "Date: " + now().substring(0, 10), "", "Dear " + me.optString("name") + ",",
                        "Welcome to the business. Your DID is " + me.optString("did") + ".",
                        "Sponsor: " + (me.optLong("sponsor") == 0 ? "none" : did(me.optLong("sponsor")))),
                List.of("Member details", "Name: " + me.optString("name"), "DID: " + me.optString("did"),
                        "Mobile: " + me.optString("mobile"), "Email: " + me.optString("email"),
                        "Joined: " + me.optString("time"))));
    }

    /** A minimal valid PDF: catalog, pages, one Helvetica text page per list of lines, xref. */
    private static byte[] pdf(int width, int height, List<List<String>> pages) {
        final List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        final StringBuilder kids = new StringBuilder();
        for (List<String> lines : pages) {
            final StringBuilder text = new StringBuilder("BT /F1 12 Tf 20 " + (height - 30) + " Td 16 TL");
            for (String line : lines)
                text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
            text.append(" ET");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + objects.size() + " 0 R >>");
            kids.append(kids.length() == 0 ? "" : " ").append(objects.size()).append(" 0 R");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        final StringBuilder out = new StringBuilder("%PDF-1.4\n");
        final StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format(Locale.UK, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        final int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        // One byte per character, so the lengths and offsets above are byte counts.
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
    // endregion

    // region Helpers
    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("status", true).put("message", message);
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", false).put("message", message);
    }

    /** The request's page (from 1) of 20 rows. */
    private static <T> List<T> page(List<T> rows, JSONObject in) {
        final int from = Math.min(rows.size(), (Math.max(1, in.optInt("page", 1)) - 1) * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    private static JSONObject pick(JSONObject source, String... keys) throws JSONException {
        final JSONObject o = new JSONObject();
        for (String key : keys)
            o.put(key, source.opt(key));
        return o;
    }

    private static List<JSONObject> list(JSONArray array) {
        final List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++)
            rows.add(array.optJSONObject(i));
        return rows;
    }

    private static JSONObject find(List<JSONObject> rows, String key, long id) {
        for (JSONObject row : rows)
            if (row.optLong(key) == id)
                return row;
        return null;
    }

    private JSONObject member(String key, String value) {
        for (JSONObject m : members)
            if (m.optString(key).equalsIgnoreCase(value))
                return m;
        return null;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.UK));
    }

    private static String md5(String s) {
        try {
            final StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
    // endregion
}
