/*
 * Downloads the home page once and keeps its HTML in the static homePageHtml. It then submits four
 * tasks to a shared cached thread pool; each task parses that HTML with Jsoup and publishes a list
 * into a static field. Because every parser reads homePageHtml, the HTML must be stored before any
 * task is submitted. loadArticle and parseTopPictures work on other HTML and touch none of this
 * shared state.
 */
package com.raltara.app.dota2.crawler;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.raltara.app.dota2.model.Banner;
import com.raltara.app.dota2.model.HotItem;
import com.raltara.app.dota2.model.MainItem;
import com.raltara.app.dota2.model.StrategyItem;
import com.raltara.app.dota2.model.Tags;
import com.raltara.app.dota2.db.DotaDatabase;

public class PageParser {

    /**
     * Static result lists are overwritten by each parse, so readers see whichever parse finished
     * last.
     */
    @SuppressWarnings({"ConstantConditions", "MismatchedQueryAndUpdateOfCollection", "FieldCanBeLocal"})
    public static List<HotItem> banners;
    public static String homePageHtml;
    public static List<MainItem> news;
    public static List<StrategyItem> guides;
    public static List<Banner> pictures;
    public static ExecutorService executor;

    static {
        // A cached pool creates threads on demand, so the four tasks submitted per fetch can run
        // at the same time.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Public entry point that delegates to fetchHomePage; IOExceptions from opening or closing the
     * connection propagate to the caller.
     */
    public static void loadAll(Context context, Handler handler) throws IOException {
        fetchHomePage(context, handler);
    }

    /**
     * Decodes the response as GB2312 line by line and appends a newline after each line. The
     * method returns once the tasks are submitted, not when they finish; each task signals
     * completion with its own handler message.
     */
    @SuppressWarnings("ConstantConditions")
    private static void fetchHomePage(Context context, Handler handler) throws IOException {
        StringBuffer str = null;
        final DotaDatabase database = DotaDatabase.getInstance(context);
        String url = AppConstants.PCGAMES_URL;
        InputStream in = HttpFetcher.openStream(url);
        try {
            BufferedReader bre = new BufferedReader(new InputStreamReader(in, "gb2312"));
            String strReturn;
            str = new StringBuffer();
            while ((strReturn = bre.readLine()) != null) {
                str.append(strReturn).append("\n");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            homePageHtml = null;
        } finally {
            // The network stream is closed in finally, so it is released even when decoding fails.
            in.close();
        }
        // homePageHtml is assigned before the execute calls because each task parses it as soon as
        // it starts.
        homePageHtml = str.toString();
        executor.execute(new BannerTask(database, handler));
        executor.execute(new NewsTask(database, handler));
        executor.execute(new GuideTask(database, handler));
        executor.execute(new GalleryTask(handler));
    }

    /**
     * Turns each link inside the li items of ul.pics into a HotItem with its href, the img alt
     * text and an image URL. Jsoup's attr returns an empty string for a missing attribute, so an
     * img without #src1 falls back to its src.
     */
    public static List<HotItem> parseBanners() {
        List<HotItem> list = new ArrayList<HotItem>();
        Document doc = Jsoup.parse(homePageHtml);
        Elements bannerLinks = doc.select("ul.pics").select("li").select("a");
        for (Element element : bannerLinks) {
            String url = element.attr("href");
            String title = element.select("img").attr("alt");
            String image = element.select("img").attr("#src1");
            if (image.equals("")) {
                image = element.select("img").attr("src");
            }
            HotItem h = new HotItem();
            h.setTitle(title);
            h.setImage(image);
            h.setUrl(url);
            list.add(h);
        }
        banners = list;
        return list;
    }

    @SuppressWarnings("ConstantConditions")
    public static List<MainItem> parseNews() {
        // Reads only the first slider2tab block under .lay390. Jsoup's text() returns an empty
        // string rather than null, so the empty check is what skips li items without an a.tit
        // link.
        Elements news = Jsoup.parse(homePageHtml).select(".lay390").select("div.slider2tab").eq(0).select("li");
        List<MainItem> listNew = new ArrayList<MainItem>();
        for (Element node : news) {
            String title = node.select("a.tit").text();
            String url = node.select("a.tit").attr("href");
            String date = node.select("i.date").text();
            if (title == null || title.equals("")) {
                continue;
            }
            MainItem n = new MainItem();
            n.setTitle(title);
            n.setUrl(url);
            n.setDate(date);
            listNew.add(n);
        }
        PageParser.news = listNew;
        return listNew;
    }

    public static List<StrategyItem> parseGuides() {
        // Uses the fifth slider2tab block (index 4). If the page has fewer than five, eq(4) is
        // empty and the list comes back empty.
        Elements guides = Jsoup.parse(homePageHtml).select(".lay390").select("div.slider2tab").eq(4).select("li").select("a.tit");
        List<StrategyItem> listGuide = new ArrayList<StrategyItem>();
        for (Element node : guides) {
            StrategyItem g = new StrategyItem();
            g.setUrl(node.attr("href"));
            g.setTitle(node.text());
            listGuide.add(g);
        }
        PageParser.guides = listGuide;
        return listGuide;
    }

    /**
     * Parses the given HTML and keeps at most the first 10 li items, so 15 items give 10 banners
     * and 3 give 3. Only the link and title are set.
     */
    public static List<Banner> parseTopPictures(String html) {
        Document doc = Jsoup.parse(html);
        Elements bannerLists = doc.select(".mod-tab-bd").select(".J_content").select(".mod-pic").select("li");
        List<Banner> banners = new ArrayList<Banner>();
        for (int i = 0; i < 10 && i < bannerLists.size(); i++) {
            Element li = bannerLists.get(i);
            Banner b = new Banner();
            b.setLinkUrl(li.select("a").attr("href"));
            b.setTitle(li.select("a").attr("title"));
            banners.add(b);
        }
        return banners;
    }

    /**
     * Builds one Banner per li under elements with class p8. The title is the inner HTML of the
     * <i> element, so any markup in it is kept. This method does not assign pictures; GalleryTask
     * does that.
     */
    public static List<Banner> parseGalleryPictures() {
        Log.e(AppConstants.LOG_TAG,"e url = getMeinv");
        Elements meinvElements = Jsoup.parse(homePageHtml).
                getElementsByClass("p8").
                select("li");
        List<Banner> lisMeinv = new ArrayList<Banner>();
        for (Element element : meinvElements) {
            Banner b = new Banner();
            String image = element.select("a").select("img").attr("#src");
            b.setImageUrl(image);
            b.setTitle(element.select("i").html());
            b.setLinkUrl(element.select("a").attr("href"));
            lisMeinv.add(b);
        }
        Log.e(AppConstants.LOG_TAG,"list = "+lisMeinv.size());
        return lisMeinv;
    }

    /**
     * Downloads an article page, decoding it as GB2312, parses it with Jsoup, and writes the
     * description and comment sections to the log.
     */
    @SuppressWarnings("ConstantConditions")
    public static Tags loadArticle(Context context, String articleUrl) throws IOException {
        StringBuffer str = null;
        InputStream in = HttpFetcher.openStream(articleUrl);
        try {
            BufferedReader bre = new BufferedReader(new InputStreamReader(in, "gb2312"));
            String strReturn;
            str = new StringBuffer();
            while ((strReturn = bre.readLine()) != null) {
                str.append(strReturn).append("\n");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            in.close();
        }
        String html = str.toString();
        Tags articles = new Tags();
        Document doc = Jsoup.parse(html);
        String notes = doc.select("div.artDes").text();
        Log.e("dev","导读1： = ====== "+notes);
        // getElementById returns null when no element has the id JtbWrap, so the html() call
        // throws; the empty catch lets parsing continue.
        try {
                String comment = doc.getElementById("JtbWrap").html();

            Log.e("dev","sele123123： = ====== "+comment);
        } catch (Exception e) {
        }
        Elements comments = doc.select("div.tbWrap");

        Log.e("dev","sele133333213： = ====== "+comments.html());
        Log.e("dev","sele2： = ====== "+comments.select("tr").select("td").select("tr").html());

        return articles;
    }
}
