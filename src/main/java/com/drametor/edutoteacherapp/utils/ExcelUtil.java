package com.drametor.edutoteacherapp.utils;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * .xls files with jxl: a sheet with a header row; data rows use arial12format.
 */
public class ExcelUtil {
    /** Body cells: Arial 12, centred, thin border. Made anew by each initExcel: jxl ties a format to one workbook. */
    public static WritableCellFormat arial12format;
    private static WritableCellFormat headFormat;

    private static void formats() {
        try {
            arial12format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 12));
            arial12format.setAlignment(Alignment.CENTRE);
            arial12format.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);
            headFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD));
            headFormat.setAlignment(Alignment.CENTRE);
            headFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates (or replaces) filePath with one sheet named sheetTitle and headers in row 0. */
    public static void initExcel(String filePath, String sheetTitle, List<String> headers) {
        WritableWorkbook workbook = null;
        formats();
        try {
            File file = new File(filePath);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            workbook = Workbook.createWorkbook(file);
            // Sheet names hold at most 31 characters and none of : \ / ? * [ ]
            String name = sheetTitle.replaceAll("[:\\\\/?*\\[\\]]", "_");
            WritableSheet sheet = workbook.createSheet(name.length() > 31 ? name.substring(0, 31) : name, 0);
            for (int i = 0; i < headers.size(); i++) {
                sheet.addCell(new Label(i, 0, headers.get(i), headFormat));
                sheet.setColumnView(i, headers.get(i).length() + 8);
            }
            sheet.setRowView(0, 350);
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
