/*
 * Stand-in for the campus curriculum service (/oCurriculumService?_m=<name>, JSON over POST) that
 * the app talks to. It serves the data file curriculum.json from the class path: the current term,
 * the course catalogue and the user's timetable, each instance on its own in-memory copy.
 */
package com.belnevia.course.server;

import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.scc.api.open.curriculum.TCourseName;
import com.belnevia.scc.api.open.curriculum.TCourseNamePage;
import com.belnevia.scc.api.open.curriculum.TCoursePage;
import com.belnevia.scc.api.open.curriculum.TCourseQuery;
import com.belnevia.scc.api.open.curriculum.TTerm;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CurriculumServer {

    /** The data file's shape. */
    private static class Data {
        TTerm term;
        long updateAt;
        List<String> timetable;
        List<TCourse> courses;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final List<TCourse> userCourses = new ArrayList<TCourse>();
    private HttpServer server;

    public CurriculumServer() {
        data = gson.fromJson(new InputStreamReader(CurriculumServer.class.getResourceAsStream("/curriculum.json"),
                StandardCharsets.UTF_8), Data.class);
        for (TCourse course : data.courses) {
            if (data.timetable.contains(course.getKbid())) {
                userCourses.add(course);
            }
        }
    }

    public CurriculumServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/oCurriculumService", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String query = exchange.getRequestURI().getQuery();
            JsonObject params = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    JsonObject.class);
            body = answer(query == null ? "" : query.replaceFirst("^_m=", ""), params);
            if (body == null) {
                status = 404;
                body = "no such method or course: " + query;
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "bad request: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON answer of a method, or null for an unknown method or course. */
    private String answer(String method, JsonObject params) {
        switch (method) {
            case "getUserTerm":
                return gson.toJson(data.term);
            case "queryTermCourses": {
                int year = params.get("year").getAsInt();
                int term = params.get("term").getAsInt();
                List<TCourse> items = filter(userCourses, c -> c.getYear() == year && c.getTerm() == term);
                TCoursePage page = new TCoursePage();
                page.setItems(items);
                page.setTotalSize(items.size());
                page.setTotalPage(1);
                page.setUpdateAt(data.updateAt);
                return gson.toJson(page);
            }
            case "hasNewUpdate":
                return String.valueOf(!params.has("maxUpdateAt") || data.updateAt > params.get("maxUpdateAt").getAsLong());
            case "queryCourseTime": {
                TCourseQuery q = gson.fromJson(params.get("courseQuery"), TCourseQuery.class);
                List<TCourse> found = filter(inTerm(q), c -> q.getCourseNo() != null ? q.getCourseNo().equals(c.getCourseNo())
                        : q.getWeek() != null && q.getLesson() != null
                        ? c.getWeek().getValue() == q.getWeek() && c.getBt() <= q.getLesson() && q.getLesson() <= c.getEt()
                        : matches(c, q));
                TCoursePage page = new TCoursePage();
                page.setItems(page(found, q));
                page.setTotalSize(found.size());
                page.setTotalPage(pages(found.size(), q));
                page.setUpdateAt(data.updateAt);
                return gson.toJson(page);
            }
            case "queryCourseName": {
                TCourseQuery q = gson.fromJson(params.get("courseQuery"), TCourseQuery.class);
                Map<String, TCourseName> names = new LinkedHashMap<String, TCourseName>();
                for (TCourse c : filter(inTerm(q), c -> matches(c, q))) {
                    TCourseName name = new TCourseName();
                    name.setCourseName(c.getCourseName());
                    name.setCourseNo(c.getCourseNo());
                    name.setYear(c.getYear());
                    name.setTerm(c.getTerm());
                    names.putIfAbsent(c.getCourseNo(), name);
                }
                List<TCourseName> found = new ArrayList<TCourseName>(names.values());
                TCourseNamePage page = new TCourseNamePage();
                page.setItems(page(found, q));
                page.setTotalSize(found.size());
                page.setTotalPage(pages(found.size(), q));
                return gson.toJson(page);
            }
            case "joinCourse": {
                List<TCourse> found = filter(data.courses, c -> same(c, params)
                        && c.getYear() == params.get("year").getAsInt() && c.getTerm() == params.get("term").getAsInt());
                if (found.isEmpty() || !filter(userCourses, c -> same(c, params)).isEmpty()) {
                    return null;
                }
                TCourse course = gson.fromJson(gson.toJson(found.get(0)), TCourse.class);
                course.setSysFlag(1);
                course.setUpdateAt(touch());
                userCourses.add(course);
                return gson.toJson(course);
            }
            case "deleteCourse":
                if (!userCourses.removeIf(c -> same(c, params))) {
                    return null;
                }
                touch();
                return "true";
            default:
                return null;
        }
    }

    private List<TCourse> inTerm(TCourseQuery q) {
        return filter(data.courses, c -> c.getYear().equals(q.getYear()) && c.getTerm().equals(q.getTerm()));
    }

    private static boolean matches(TCourse c, TCourseQuery q) {
        String keyword = q.getKeyword() == null ? "" : q.getKeyword().toLowerCase();
        return c.getCourseName().toLowerCase().contains(keyword);
    }

    private static boolean same(TCourse c, JsonObject params) {
        return c.getKbid().equals(params.get("kbid").getAsString()) && c.getClassNo().equals(params.get("classNo").getAsString());
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> rule) {
        List<T> found = new ArrayList<T>();
        for (T item : list) {
            if (rule.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    private static <T> List<T> page(List<T> found, TCourseQuery q) {
        int from = (int) Math.min(q.getOffset(), found.size());
        return new ArrayList<T>(found.subList(from, (int) Math.min(from + q.getLimit(), found.size())));
    }

    private static long pages(int size, TCourseQuery q) {
        return (size + q.getLimit() - 1) / q.getLimit();
    }

    /** Moves the timetable's change time forward and returns it. */
    private long touch() {
        data.updateAt = Math.max(System.currentTimeMillis(), data.updateAt + 1);
        return data.updateAt;
    }

    public static void main(String[] args) {
        CurriculumServer server = new CurriculumServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Curriculum server stand-in at " + server.getUrl());
    }
}
