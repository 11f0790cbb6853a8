/*
 * Models a reply listing car types. Each type has a name, a photo string, a long id and a list of
 * server types. Each server type in turn has its own name, type id and price id. All values are
 * read through getters only.
 */
package com.mibelix.government.enterprise.view.usecar;

import java.util.List;

/**
 * Car types that can be ordered, each with its server types.
 */
public class UseCarTypesBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String typeName;
        private String photo;
        private long typeId;
        private List<ServerTypesBean> serverTypes;

        public String getTypeName() {
            return typeName;
        }

        public String getPhoto() {
            return photo;
        }

        public long getTypeId() {
            return typeId;
        }

        public List<ServerTypesBean> getServerTypes() {
            return serverTypes;
        }

        public static class ServerTypesBean {

            private String name;
            /**
             * A server type carries its own typeId, separate from the outer typeId of the car type
             * that lists it.
             */
            private long typeId;
            private long priceId;

            public String getName() {
                return name;
            }

            public long getTypeId() {
                return typeId;
            }

            public long getPriceId() {
                return priceId;
            }
        }
    }
}
