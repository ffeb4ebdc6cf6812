/*
 * Turns a CRCondition expression into a QFilter after replaceIllegalStatement rewrites it into SQL
 * form. For example, paid = true becomes paid = 1.
 */
package kd.fi.fcm.common.utils;

import kd.bos.entity.botp.CRCondition;
import kd.bos.orm.query.QFilter;
import kd.fi.fcm.mservice.CheckItemMServiceImpl;

public class CRCondtionUtils {

    public static QFilter buildFullFormulaForSql(String billNumber, CRCondition condition) {
        return QFilter.of(CheckItemMServiceImpl.replaceIllegalStatement(condition.getExpression()));
    }
}
