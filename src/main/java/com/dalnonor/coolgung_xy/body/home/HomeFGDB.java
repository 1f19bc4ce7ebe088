/*
 * A mutable data holder whose fields fall into prefixed groups (travel, driver, train, news, job,
 * hotShop, two) plus a few unprefixed ones, each exposed through a plain getter and setter. No
 * method reads or changes more than one field and none validates its input, so any field never set
 * stays null. Every value is a String except href, which is typed Object. Callers fill whichever
 * group they need and read back the same fields; the class itself enforces no link between groups.
 */
package com.dalnonor.coolgung_xy.body.home;

public class HomeFGDB {

    /**
     * Unprefixed id, img and title are plain Strings, while href alone is an Object.
     */
    private String id;
    private String img;
    private String title;
    /**
     * Typed Object rather than String, so getHref hands back whatever was stored; callers must
     * check its type before casting or treating it as text.
     */
    private Object href;

    /**
     * Travel group: title, image, price, id and href, all Strings, with the price kept as text
     * rather than a number.
     */
    private String travelTitle;
    private String travelImg;
    private String travelPrice;
    private String travelId;
    private String travelHref;

    /**
     * Driver group has name, image, price and id but, unlike travel and train, no href field.
     */
    private String driverDsname;
    private String driverImg;
    private String driverPrice;
    private String driverId;

    /**
     * Train group mirrors the travel group field for field: title, image, price, id and href.
     */
    private String trainTitle;
    private String trainImg;
    private String trainPrice;
    private String trainId;
    private String trainHref;

    /**
     * News group carries only id, title and href; it has no image or price field.
     */
    private String newsId;
    private String newsTitle;
    private String newsHref;

    /**
     * Job group: type, icon, title, release time, work area, salary, id and href, all kept as
     * Strings, so time and salary are not parsed here.
     */
    private String jobType;
    private String jobIcon;
    private String jobTitle;
    private String jobRele_time;
    private String jobWork_area;
    private String jobSalary;
    private String jobId;
    private String jobHref;

    /**
     * Hot shop group holds old and new prices and stock count as Strings; any comparison or
     * arithmetic on them needs parsing and null handling by the caller.
     */
    private String hotShopId;
    private String hotShopImg;
    private String hotShopName;
    private String hotShopOld_price;
    private String hotShopNew_price;
    private String hotShopStocks;
    private String hotShopHref;

    /**
     * The two-prefixed group holds id, image, name and a goods category, with no price or href.
     */
    private String twoId;
    private String twoImg;
    private String twoName;
    private String twoGoodsCat;

    /**
     * schoolname and rgnname have no prefix and belong to none of the groups above.
     */
    private String schoolname;
    private String rgnname;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getRgnname() {
        return rgnname;
    }

    public void setRgnname(String rgnname) {
        this.rgnname = rgnname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored Object as is, possibly null, with no conversion to String.
     */
    public Object getHref() {
        return href;
    }

    /**
     * Accepts any Object, including null; nothing here restricts the type that is stored.
     */
    public void setHref(Object href) {
        this.href = href;
    }

    public String getTravelTitle() {
        return travelTitle;
    }

    public void setTravelTitle(String travelTitle) {
        this.travelTitle = travelTitle;
    }

    public String getTravelImg() {
        return travelImg;
    }

    public void setTravelImg(String travelImg) {
        this.travelImg = travelImg;
    }

    public String getTravelPrice() {
        return travelPrice;
    }

    public void setTravelPrice(String travelPrice) {
        this.travelPrice = travelPrice;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getTravelHref() {
        return travelHref;
    }

    public void setTravelHref(String travelHref) {
        this.travelHref = travelHref;
    }

    public String getDriverDsname() {
        return driverDsname;
    }

    public void setDriverDsname(String driverDsname) {
        this.driverDsname = driverDsname;
    }

    public String getDriverImg() {
        return driverImg;
    }

    public void setDriverImg(String driverImg) {
        this.driverImg = driverImg;
    }

    public String getDriverPrice() {
        return driverPrice;
    }

    public void setDriverPrice(String driverPrice) {
        this.driverPrice = driverPrice;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTrainTitle() {
        return trainTitle;
    }

    public void setTrainTitle(String trainTitle) {
        this.trainTitle = trainTitle;
    }

    public String getTrainImg() {
        return trainImg;
    }

    public void setTrainImg(String trainImg) {
        this.trainImg = trainImg;
    }

    public String getTrainPrice() {
        return trainPrice;
    }

    public void setTrainPrice(String trainPrice) {
        this.trainPrice = trainPrice;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainHref() {
        return trainHref;
    }

    public void setTrainHref(String trainHref) {
        this.trainHref = trainHref;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsHref() {
        return newsHref;
    }

    public void setNewsHref(String newsHref) {
        this.newsHref = newsHref;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobIcon() {
        return jobIcon;
    }

    public void setJobIcon(String jobIcon) {
        this.jobIcon = jobIcon;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobRele_time() {
        return jobRele_time;
    }

    public void setJobRele_time(String jobRele_time) {
        this.jobRele_time = jobRele_time;
    }

    public String getJobWork_area() {
        return jobWork_area;
    }

    public void setJobWork_area(String jobWork_area) {
        this.jobWork_area = jobWork_area;
    }

    public String getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(String jobSalary) {
        this.jobSalary = jobSalary;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobHref() {
        return jobHref;
    }

    public void setJobHref(String jobHref) {
        this.jobHref = jobHref;
    }

    public String getHotShopId() {
        return hotShopId;
    }

    public void setHotShopId(String hotShopId) {
        this.hotShopId = hotShopId;
    }

    public String getHotShopImg() {
        return hotShopImg;
    }

    public void setHotShopImg(String hotShopImg) {
        this.hotShopImg = hotShopImg;
    }

    public String getHotShopName() {
        return hotShopName;
    }

    public void setHotShopName(String hotShopName) {
        this.hotShopName = hotShopName;
    }

    public String getHotShopOld_price() {
        return hotShopOld_price;
    }

    public void setHotShopOld_price(String hotShopOld_price) {
        this.hotShopOld_price = hotShopOld_price;
    }

    public String getHotShopNew_price() {
        return hotShopNew_price;
    }

    public void setHotShopNew_price(String hotShopNew_price) {
        this.hotShopNew_price = hotShopNew_price;
    }

    public String getHotShopStocks() {
        return hotShopStocks;
    }

    public void setHotShopStocks(String hotShopStocks) {
        this.hotShopStocks = hotShopStocks;
    }

    public String getHotShopHref() {
        return hotShopHref;
    }

    public void setHotShopHref(String hotShopHref) {
        this.hotShopHref = hotShopHref;
    }

    public String getTwoId() {
        return twoId;
    }

    public void setTwoId(String twoId) {
        this.twoId = twoId;
    }

    public String getTwoImg() {
        return twoImg;
    }

    public void setTwoImg(String twoImg) {
        this.twoImg = twoImg;
    }

    public String getTwoName() {
        return twoName;
    }

    public void setTwoName(String twoName) {
        this.twoName = twoName;
    }

    public String getTwoGoodsCat() {
        return twoGoodsCat;
    }

    public void setTwoGoodsCat(String twoGoodsCat) {
        this.twoGoodsCat = twoGoodsCat;
    }
}
