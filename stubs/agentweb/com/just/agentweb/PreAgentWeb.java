/*
 * Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb), written for this app: a built AgentWeb
 * that has not loaded a page yet.
 */
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        ready = true;
        return this;
    }

    /** Loads url (with its site's extra headers) and gives the AgentWeb. */
    public AgentWeb go(String url) {
        if (!ready) {
            ready();
        }
        agentWeb.load(url);
        return agentWeb;
    }
}
