package com.dalnonor.coolgung_xy.body.travelplan;

/**
 * Stands in for the missing Gson body of tourism/tourism/signpage:
 * {data{title, type, depart_time, depart_place, price}}; price is per person, in fen.
 */
public class TravelPlanPageDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String type;
        private String depart_time;
        private String depart_place;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getDepart_time() {
            return depart_time;
        }

        public String getDepart_place() {
            return depart_place;
        }

        public String getPrice() {
            return price;
        }
    }
}
