// Stands in for the app's real server: the home screen's data and the information list.
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * home/data answers HomeModel's fields (ads, account, businesses); sys/information/list a page of
 * InformationModel's (id, title, brief, img).
 */
class HomeApi {
    private final ServerStub server;
    private final Store store;

    HomeApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "home/data", this::homeData);
        server.route("GET", "sys/information/list", this::information);
    }

    /** A guest sees the balance as 0.00; a token that names no session answers 401. */
    private Object homeData(Call call) {
        User user = call.userIfAny();
        BigDecimal balance = user == null ? BigDecimal.ZERO : user.balance;
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("ads", new ArrayList<>(store.ads));
        home.put("account", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        home.put("businesses", new ArrayList<>(store.businesses));
        return home;
    }

    /** query page (from 1), pageSize */
    private Object information(Call call) {
        return ServerStub.page(store.information, call.intOr("page", 1), call.intOr("pageSize", 20));
    }
}
