package com.belnevia.course.server;

// SKELETON: to be replaced
public class CurriculumServer {
    public CurriculumServer start(int port) { return this; }
    public int getPort() { return 0; }
    public String getUrl() { return "http://127.0.0.1:" + getPort(); }
    public void stop() { }
}
