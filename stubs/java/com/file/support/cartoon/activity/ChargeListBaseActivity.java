package com.file.support.cartoon.activity;

/**
 * Stand-in for the list of VIP plans (billing is not rebuilt): the same plain screen as
 * ChargeActivity, saying that the user has not paid and that purchases are not available in this
 * build.
 */
public class ChargeListBaseActivity extends ChargeActivity {
}
