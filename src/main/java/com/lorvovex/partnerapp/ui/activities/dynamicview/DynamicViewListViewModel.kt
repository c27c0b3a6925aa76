/*
 * Turns two JSON strings, a list of form schemas and a list of sub-form entries, into cards that
 * pair each entry's data with a schema. The activity sets the string fields before calling
 * getAdditionalCards. Each call parses both strings with the shared Gson instance and builds a new
 * list.
 */
package com.lorvovex.partnerapp.ui.activities.dynamicview

import androidx.lifecycle.ViewModel
import app.common.GsonHelper
import app.common.Logger
import app.dynamicview.DynamicViewBuilderImpl.SubFormItem
import com.zaldeza.dynamicform.api.response.EzFormResponse
import com.zaldeza.dynamicform.api.response.FormWrapper
import com.google.gson.reflect.TypeToken
import com.lorvovex.partnerapp.api.response.LeadsList.LeadAdditionalCard

class DynamicViewListViewModel : ViewModel() {

    var subSchemaList: String? = null
    var data: String? = null
    var toolbarTitle: String? = null
    private val TAG = DynamicViewListViewModel::class.java.simpleName

    /**
     * With exactly one schema, every entry uses it whatever its subFormId is. With more schemas,
     * each entry is matched by formId. Cards keep the entry order, one card per entry; for
     * example, three entries with two schemas give three cards.
     */
    private fun buildAdditionalCards(subSchemaList: List<FormWrapper>, data: List<SubFormItem>): List<LeadAdditionalCard> {
        val subSchemaListSize = subSchemaList.size
        val leadAdditionalCards = mutableListOf<LeadAdditionalCard>()
        for (item in data) {
            when {
                subSchemaListSize == 1 -> {
                    val ezFormResponse = subSchemaList[0].formSchema
                    val card = LeadAdditionalCard(ezFormResponse, item.subFormData)
                    leadAdditionalCards.add(card)
                }
                subSchemaListSize > 1 -> {
                    val subFormId = item.subFormId
                    val ezFormResponse = findResponseBySubFormId(subFormId, subSchemaList)
                    // If there is no form schema present for this subFormId, let the chain continue
                    val card = LeadAdditionalCard(ezFormResponse, item.subFormData)
                    leadAdditionalCards.add(card)
                }
            }
        }
        return leadAdditionalCards
    }

    /**
     * Parses the sub schema list JSON into form wrappers
     */
    private fun parseSubSchemaList(): List<FormWrapper>? {
        val listType = FormWrapperListType().type
        val gson = GsonHelper.getInstance()
        // Gson returns null for a null string, so a missing extra reaches getAdditionalCards as
        // null.
        return gson.fromJson(subSchemaList, listType)
    }

    private fun parseData(): List<SubFormItem>? {
        val listType = DataItemListType().type
        val gson = GsonHelper.getInstance()
        return gson.fromJson(data, listType)
    }

    /**
     * These subclasses keep the generic element type at runtime, so Gson builds typed objects and
     * not maps.
     */
    class FormWrapperListType : TypeToken<List<FormWrapper>>()
    class DataItemListType : TypeToken<List<SubFormItem>>()

    fun getAdditionalCards(): List<LeadAdditionalCard>? {
        val subSchemaList = parseSubSchemaList()
        val dataFormItemList = parseData()
        /**
         * An empty list is treated like null, and either one gives a null result instead of an
         * empty list.
         */
        if (!subSchemaList.isNullOrEmpty() && !dataFormItemList.isNullOrEmpty()) {
            return buildAdditionalCards(subSchemaList, dataFormItemList)
        }
        Logger.logInfo(TAG, "Dynamic view schema or data is null or empty")
        return null
    }

    private fun findResponseBySubFormId(subFormId: String, subSchemaList: List<FormWrapper>): EzFormResponse? {
        // find takes the first match, so a duplicate formId resolves to the earliest schema, and
        // no match gives null.
        return subSchemaList.find { formWrapper -> formWrapper.formId == subFormId }?.formSchema
    }
}
