/*
 * Exposes check-item and app account setting lookups as string-in, string-out service calls. Each
 * call parses its JSON parameter, queries the close-period check item service or the account
 * setting service, and serializes the result back to JSON. Every check item passes through
 * convert, which flattens the domain object into a CheckItemDetail. To do so it loads the item's
 * checking bill and plugin records by id and turns a stored condition into a SQL formula tied to
 * the bill number. Failures in the three public methods are logged with the current trace id and
 * rethrown as a business exception; a static helper rewrites formula text into SQL-friendly forms.
 */
package kd.fi.fcm.mservice;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.botp.CRCondition;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.fcm.mservice.CheckItemDetail;
import kd.bos.ext.fi.fcm.mservice.CheckItemQueryParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.trace.util.TraceIdUtil;
import kd.bos.util.ExceptionUtils;
import kd.bos.util.JSONUtils;
import kd.fi.fcm.business.service.FcmServiceFactory;
import kd.fi.fcm.business.service.ServiceRefer;
import kd.fi.fcm.business.service.fcm.IAppAcountSettingService;
import kd.fi.fcm.business.service.fcm.IClosePeriodCheckItemService;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.domain.fcm.AppAcountSettingDO;
import kd.fi.fcm.common.domain.fcm.CheckItemDO;
import kd.fi.fcm.common.domain.fcm.CheckingBillDO;
import kd.fi.fcm.common.domain.fcm.CheckingPluginDO;
import kd.fi.fcm.common.utils.CRCondtionUtils;
import kd.fi.fcm.mservice.api.CheckItemMService;

public class CheckItemMServiceImpl implements CheckItemMService {

    private static final Log LOG = LogFactory.getLog(CheckItemMServiceImpl.class);

    /**
     * Matches "trim(EMPTY_TO_TEXT(<field>, '')) " including the trailing space, capturing the
     * field reluctantly; for "trim(EMPTY_TO_TEXT(f1, '')) = ''" group 1 is "f1".
     */
    private static Pattern FORMULA_FIELD_IS_EMPTY = Pattern.compile("trim\\(EMPTY_TO_TEXT\\((.*?)\\, ''\\)\\) ");

    private ServiceRefer<IClosePeriodCheckItemService> closePeriodCheckItemService;

    private ServiceRefer<IAppAcountSettingService> appAcountSettingService;


    public CheckItemMServiceImpl() {
        // Both references are built once per instance; the services themselves are obtained
        // through get() at each call.
        this.closePeriodCheckItemService = ServiceRefer.of(IClosePeriodCheckItemService.class);
        this.appAcountSettingService = ServiceRefer.of(IAppAcountSettingService.class);
    }


    @Override
    public String queryCheckItems(String param) {
        try {
            LOG.info("query check items with param:" + param);
            // A null or empty parameter returns null, not an empty JSON array.
            if (StringUtils.isEmpty(param)) {
                return null;
            }
            CheckItemQueryParam queryParam = JSONUtils.cast(param, CheckItemQueryParam.class);
            IClosePeriodCheckItemService checkItemService = FcmServiceFactory.getService(IClosePeriodCheckItemService.class);
            List<CheckItemDO> items = checkItemService.query(queryParam.getOrgId(), queryParam.getBizAppId(),
                    queryParam.getSubbizAppCode(), queryParam.getEffective());
            // A failure converting any single item aborts the whole call and surfaces as the
            // KDBizException below.
            return JSONUtils.toString(items.stream()
                    .map(x -> convert(x))
                    .collect(Collectors.toList()));
        } catch (Exception e) {
            // The message carries the trace id and the full stack trace text so the caller can
            // correlate it with server logs.
            String msg = String.format(ResManager.loadKDString("结账检查项查询检查项微服务异常[%1$s]: %2$s",
                    "CheckItemMServiceImpl_0", "fi-fcm-mservice", new Object[0]),
                    TraceIdUtil.getCurrentTraceIdString(),
                    ExceptionUtils.getExceptionStackTraceMessage(e));
            LOG.error(msg, e);
            throw new KDBizException(msg);
        }
    }

    @Override
    public String listCheckItemsByIdList(String param) {
        try {
            LOG.info("query check items with param:" + param);
            if (StringUtils.isEmpty(param)) {
                return null;
            }
            // The parameter must be a JSON array of ids, for example "[101,102]".
            List<Long> queryParam = (List<Long>) JSONUtils.cast(param, List.class, Long.class);
            List<CheckItemDO> checkItems = closePeriodCheckItemService.get().listByIds(queryParam);
            return JSONUtils.toString(checkItems.stream()
                    .map(x -> convert(x))
                    .collect(Collectors.toList()));

        } catch (Exception e) {
            String msg = String.format(ResManager.loadKDString("结账检查项根据ID查询检查项微服务异常[%1$s]: %2$s",
                    "CheckItemMServiceImpl_1", "fi-fcm-mservice", new Object[0]),
                    TraceIdUtil.getCurrentTraceIdString(),
                    ExceptionUtils.getExceptionStackTraceMessage(e));
            LOG.error(msg, e);
            throw new KDBizException(msg);
        }
    }


    @Override
    public String queryAppAccountSettingByAppId(Long appId) {
        try {
            AppAcountSettingDO appAcountSettingDO = appAcountSettingService.get().queryByAppId(appId);
            if(Objects.isNull(appAcountSettingDO)){
                // A missing setting yields an empty string, unlike the null that the other methods
                // return for empty input.
                return "";
            }
            return JSONUtils.toString(appAcountSettingDO);
        } catch (Exception e) {
            String msg = String.format(ResManager.loadKDString("结账检查项查询账簿类型微服务异常[%1$s]: %2$s",
                    "CheckItemMServiceImpl_2", "fi-fcm-mservice", new Object[0]),
                    TraceIdUtil.getCurrentTraceIdString(),
                    e.getMessage());
            LOG.error(msg, e);
            throw new KDBizException(msg);
        }
    }








    /**
     * 模型转为可序列化的格式
     */
    private CheckItemDetail convert(CheckItemDO checkItemDO) {
        CheckItemDetail checkItemDetail = new CheckItemDetail();
        try {
            checkItemDetail.setId(checkItemDO.getId());
            checkItemDetail.setNumber(checkItemDO.getNumber());
            checkItemDetail.setName(checkItemDO.getName().getLocaleValue());
            checkItemDetail.setBizAppId(checkItemDO.getBizAppId());
            checkItemDetail.setSubBizAppId(checkItemDO.getSubBizAppId());
            checkItemDetail.setMethod(checkItemDO.getCheckMethod());
            checkItemDetail.setSuggestType(Integer.valueOf(checkItemDO.getSuggestType()));
            checkItemDetail.setIsSysPreset(checkItemDO.getIsSysPreset());
            checkItemDetail.setIsEffective(checkItemDO.getIsEffective());
            // The bill is loaded only for a non-null, positive id, so an id of 0 is treated as
            // having no bill and leaves the bill fields unset.
            CheckingBillDO checkingBillDO = null != checkItemDO.getCheckingBillId() && checkItemDO.getCheckingBillId() > 0l ? BaseDO.loadOne(checkItemDO.getCheckingBillId(), CheckingBillDO.class).get() : null;
            if (null != checkingBillDO) {
                checkItemDetail.setCheckBillId(checkingBillDO.getBillNumber());
                // The online view id reuses the bill number rather than a separate value.
                checkItemDetail.setOnlineViewId(checkItemDetail.getCheckBillId());
                checkItemDetail.setOrgPropValue(checkingBillDO.getOrgPropValue());
                checkItemDetail.setPeriodPropName(checkingBillDO.getPeriodPropValue());
            }
            // Same positive-id rule as the bill; with no plugin, the alias and qualified name stay
            // unset.
            if (null != checkItemDO.getCheckingPluginId() && checkItemDO.getCheckingPluginId() > 0l) {
                CheckingPluginDO checkPluginDO = BaseDO.loadOne(checkItemDO.getCheckingPluginId(), CheckingPluginDO.class).get();
                checkItemDetail.setPluginAlias(checkPluginDO.getName().getLocaleValue());
                checkItemDetail.setPluginQualifiedName(checkPluginDO.getQualifierName());
            }
            // The condition is built only when a bill was loaded, because the SQL formula is
            // resolved against that bill's number.
            if (StringUtils.isNotEmpty(checkItemDO.getCheckConditionExpr()) && null != checkingBillDO) {
                //解析filter表达式
                CRCondition condition = SerializationUtils.fromJsonString(checkItemDO.getCheckConditionExpr(), CRCondition.class);
                checkItemDetail.setCheckCondition(CRCondtionUtils.buildFullFormulaForSql(checkingBillDO.getBillNumber(), condition).toSerializedString());
            }
            // The plugin parameter string is parsed as a JSON object into a Map.
            checkItemDetail.setPluginDefineParams(SerializationUtils.fromJsonString(checkItemDO.getPluginParam(), Map.class));
            return checkItemDetail;
        } catch (Exception e) {
            // Logs the whole source object as JSON and rethrows the same exception, so the public
            // method's handler wraps it with the trace id.
            LOG.error(String.format("failed_to_convert_checkitem: %s for %s", SerializationUtils.toJsonString(checkItemDO), e.getMessage()), e);
            throw e;
        }
    }

    public static String replaceIllegalStatement(String rawFormula) {
        if (StringUtils.isEmpty(rawFormula)) {
            return rawFormula;
        }
        Matcher matcher = FORMULA_FIELD_IS_EMPTY.matcher(rawFormula);
        // The matcher scans the original text, so replacing in rawFormula does not disturb it.
        // Each match is replaced by its captured field everywhere it occurs:
        // "trim(EMPTY_TO_TEXT(f1, '')) = ''" becomes "f1= ''".
        while (matcher.find()) {
            rawFormula = rawFormula.replace(matcher.group(), matcher.group(1));
        }
        rawFormula = rawFormula.replaceAll("!= NULL", "is not null");
        // The trailing space is required, so "= true" at the very end of the text is left as is.
        // Because "!= true " contains "= true ", it becomes "!= 1 ".
        rawFormula = rawFormula.replaceAll("= true ", "= 1 ");
        rawFormula = rawFormula.replaceAll("= false ", "= 0 ");
        return rawFormula;
    }
}
