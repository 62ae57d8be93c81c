package app.ads;

// Stand-in (see package-info). AdCallbackHub's kind 0 is the app's AgentWeb web layout, merged by R8 into a class whose
// interface list names tl0; tl0 carries com.just.agentweb.IWebLayout so that AdCallbackHub is one.
public interface tl0 extends com.just.agentweb.IWebLayout {
}
