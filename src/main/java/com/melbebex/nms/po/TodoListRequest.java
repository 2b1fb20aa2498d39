/*
 * Carries the parameters of one to-do history query: a receiver, a page number and a page size,
 * all nullable and unchecked.
 */
package com.melbebex.nms.po;

/**
 * 待办历史请求参数
 */
public class TodoListRequest {

    private String receiver;
    /**
     * Boxed, so an unset page stays null. Nothing here enforces a first page number or a positive
     * page size.
     */
    private Integer currentPage;
    private Integer pageSize;

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
