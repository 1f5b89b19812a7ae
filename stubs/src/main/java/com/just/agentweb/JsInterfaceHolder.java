// Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb): registers Java objects that the
// page's JavaScript can call.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
