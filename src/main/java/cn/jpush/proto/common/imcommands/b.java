/*
 * Feeds a and d_2 into the object from d.n(), adds each non-null string after passing it through
 * c.a, then wraps eb.a() in a new j with 5, 1, the session id and the username.
 */
package cn.jpush.proto.common.imcommands;

import cn.jpush.im.proto.d;
import cn.jpush.im.proto.e;

import com.google.gson.jpush.annotations.Expose;
import com.google.protobuf.jpush.c;

public class b extends k{
	@Expose
	long a;
	@Expose
	String b;
	@Expose
	String c_3;
	@Expose
	int d_2;
	@Expose
	String e;

	@Override
	final j a(long sessionId, String username) {
		e eb = d.n().a(a).a(d_2);

		if(b != null) {
			eb.a(c.a(b));
		}
		if(c_3 != null) {
			eb.b(c.a(c_3));
		}
		if(e != null) {
			eb.c(c.a(e));
		}

		return new j(5, 1, sessionId, username, eb.a());
	}

}
