/*
 * Click callback for a list item, passing an id and a status.
 */
package com.example.udaowuliu.interfaces;

public interface OnItem {
    void onitemclick(int id,int status);
}
