/*
 * Fills a Business object from lines of license text. build walks the lines, applies the first
 * rule each line matches, cuts off a fixed-length label, and stores the rest in the matching
 * field. The lines, the license kind and the target object are all fixed at construction. build
 * returns nothing, so the result is read from that same Business object.
 */
package com.za.education.bean;

import com.common.util.DateUtil;
import com.apkfuns.logutils.LogUtils;

import java.util.List;

/**
 * 说明：营业执照解析
 */

public class BusinessResolver {
    public enum ResolverType {
        INDIVIDUAL,  //个体
        INSTITUTIONS,//事业单位
    }

    private List<String> data;
    private ResolverType type;
    private Business business;

    public BusinessResolver(List<String> data, ResolverType type, Business business) {
        this.data = data;
        this.type = type;
        this.business = business;
    }

    /**
     * data, type and business must be non-null. When a later line matches the same rule, it
     * overwrites the value an earlier line set.
     */
    public void build() {
        switch (type) {
            case INDIVIDUAL: {
                StringBuffer sb = new StringBuffer();
                for (String s : data) {
                    sb.append(s);
                    if (s.contains("营业执照")) {
                        business.setLicenseType("营业执照");
                    } else if (s.contains("社会信用")) {
                        // substring(8) drops the first eight characters, e.g. an eight-character
                        // label before the code. A matched line shorter than its offset makes
                        // substring throw, and this holds for every cut below.
                        business.setCreditCode(s.substring(8));
                    } else if (s.startsWith("名")) {
                        business.setName(s.substring(2));
                    } else if (s.startsWith("住")) {
                        String address = s.substring(2);
                        business.setRegisterAddress(address);
                        business.setBusinessAddress(address);
                    } else if (s.startsWith("类")) {
                        business.setEnterpriseType(s.substring(2));
                    } else if (s.contains("成立日期")) {
                        // Drops the four-character 成立日期 label and parses the rest with the
                        // yyyy年MM月dd日 pattern.
                        business.setRegisterDate(DateUtil.parse(s.substring(4), "yyyy年MM月dd日"));
                    } else if (s.contains("投资人")) {
                        business.setLegalPerson(s.substring(3));
                    } else if (s.contains("法定代表人")) {
                        business.setLegalPerson(s.substring(5));
                    }
                }
                // Logs every line joined together with no separator.
                LogUtils.d(sb.toString());
                break;
            }
            case INSTITUTIONS: {
                StringBuffer sb = new StringBuffer();
                for (String s : data) {
                    sb.append(s);
                    if (s.contains("事业单位法人证书")) {
                        business.setLicenseType("事业单位法人证书");
                    } else if (s.contains("社会信用")) {
                        business.setCreditCode(s.substring(8));
                    } else if (s.startsWith("名")) {
                        business.setName(s.substring(2));
                    } else if (s.startsWith("住")) {
                        String address = s.substring(2);
                        business.setRegisterAddress(address);
                        business.setBusinessAddress(address);
                    } else if (s.contains("法定代表人")) {
                        business.setLegalPerson(s.substring(5));
                    }
                }
                LogUtils.d(sb.toString());
                break;
            }
        }
    }
}
