/*
 * Stand-in of the shop's server: the delivery address acts (address_list, address_info, address_do,
 * address_del) on the logged-in account's addresses, and area_list, the areas of a city.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;

final class AddressActs {

    private AddressActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("address_list", AddressActs::list);
        acts.put("address_info", AddressActs::info);
        acts.put("address_do", AddressActs::save);
        acts.put("address_del", AddressActs::delete);
        acts.put("area_list", AddressActs::areas);
    }

    /**
     * The user's addresses; with a city (the checkout's picker) only those in that city, where the
     * shop delivers. None: status 0.
     */
    static JsonObject list(Call c) {
        String city = c.str("city");
        JsonArray data = new JsonArray();
        for (ShopState.Address a : c.user().addresses) {
            Place p = place(c.state, a.areaId);
            if (city == null || city.isEmpty() || city.equals(p.city.name) || city.equals(p.city.id)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", a.id);
                row.addProperty("name", a.name);
                row.addProperty("tel", a.tel);
                row.addProperty("area", p.text());
                row.addProperty("address", a.address);
                row.addProperty("default", a.isDefault ? 1 : 0);
                data.add(row);
            }
        }
        if (data.size() == 0) {
            throw Call.refuse("暂无收货地址");
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /** One address's region: its text and the province, city and area ids. */
    static JsonObject info(Call c) {
        ShopState.Address a = address(c);
        Place p = place(c.state, a.areaId);
        JsonObject data = new JsonObject();
        data.addProperty("area", p.text());
        data.addProperty("provinceid", p.province.id);
        data.addProperty("cityid", p.city.id);
        data.addProperty("areaid", p.area.id);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * Adds an address, or with address_id changes that one. The area (qu_id) fixes the region; its
     * province and city come from the regions. default "1" makes it the only default.
     */
    static JsonObject save(Call c) {
        ShopState.Account user = c.user();
        String addressId = c.str("address_id");
        ShopState.Address a = addressId == null || addressId.isEmpty() ? null : address(c);
        String name = c.str("name");
        String tel = c.str("tel");
        String detail = c.str("address");
        if (name == null || name.trim().isEmpty()) {
            throw Call.refuse("请填写收货人");
        }
        if (tel == null || tel.trim().isEmpty()) {
            throw Call.refuse("请填写手机号码");
        }
        if (detail == null || detail.trim().isEmpty()) {
            throw Call.refuse("请填写详细地址");
        }
        if (place(c.state, c.str("qu_id")) == null) {
            throw Call.refuse("请选择所在地区");
        }
        if (a == null) {
            a = new ShopState.Address();
            a.id = String.valueOf(c.state.nextAddressId());
            user.addresses.add(a);
        }
        a.name = name;
        a.tel = tel;
        a.address = detail;
        a.areaId = c.str("qu_id");
        a.isDefault = "1".equals(c.str("default"));
        if (a.isDefault) {
            for (ShopState.Address other : user.addresses) {
                other.isDefault = other == a;
            }
        }
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "地址保存成功");
        return reply;
    }

    static JsonObject delete(Call c) {
        c.user().addresses.remove(address(c));
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "删除地址成功");
        return reply;
    }

    /** data.api.php: the areas of a city, named by its name or id. */
    static JsonObject areas(Call c) {
        String city = c.str("city");
        for (ShopState.Region r : c.state.regions) {
            for (ShopState.City ci : r.cities) {
                if (ci.name.equals(city) || ci.id.equals(city)) {
                    JsonArray data = new JsonArray();
                    for (ShopState.Area a : ci.areas) {
                        JsonObject row = new JsonObject();
                        row.addProperty("region_name", a.name);
                        row.addProperty("region_id", a.id);
                        row.addProperty("parent_id", ci.id);
                        data.add(row);
                    }
                    JsonObject reply = Call.ok();
                    reply.add("data", data);
                    return reply;
                }
            }
        }
        throw Call.refuse("没有该城市的地区");
    }

    /** The user's address named by address_id; refused when the user has none such. */
    private static ShopState.Address address(Call c) {
        String id = c.str("address_id");
        for (ShopState.Address a : c.user().addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw Call.refuse("地址不存在");
    }

    /** An area with its city and province, or null for an unknown area id. */
    static Place place(ShopState state, String areaId) {
        for (ShopState.Region r : state.regions) {
            for (ShopState.City ci : r.cities) {
                for (ShopState.Area a : ci.areas) {
                    if (a.id.equals(areaId)) {
                        return new Place(r, ci, a);
                    }
                }
            }
        }
        return null;
    }

    static final class Place {
        final ShopState.Region province;
        final ShopState.City city;
        final ShopState.Area area;

        Place(ShopState.Region province, ShopState.City city, ShopState.Area area) {
            this.province = province;
            this.city = city;
            this.area = area;
        }

        /** As the app shows a region: the names run together, 辽宁省沈阳市和平区. */
        String text() {
            return province.name + city.name + area.name;
        }
    }
}
